/*
 * Lets a user drag, pinch-scale and twist-rotate the view it is attached to; the owner is a
 * sticker text view or an edit image view, depending on the constructor. The first block of
 * onTouch drives a MultiTouchGestureDetector's fields directly. A second finger starts a gesture,
 * TransformListener snapshots the focus point and finger vector as a baseline, and each move
 * scales by the span ratio, rotates by the vector angle and shifts by the focus offset. The second
 * block drags with one finger and stands aside while a two-finger gesture is in progress.
 */
package app.nativeads;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrEditImageView;

import sticker.StickerTextView;

public final class TouchMoveHelper implements View.OnTouchListener {

    /**
     * Exactly one of overlayView and imageView is set, chosen by the constructor; onTouch tests
     * each for null before using it.
     */
    public StickerTextView overlayView;
    public MarathiTxtEdtrEditImageView imageView;

    public final MultiTouchGestureDetector gestureTracker;

    /**
     * Position of the active pointer, in view coordinates, at touch down or at the last pointer
     * handover; single-finger drags measure from it.
     */
    public float lastTouchX;
    public float lastTouchY;

    public boolean rotationEnabled = true;
    public boolean translationEnabled = true;
    public boolean scalingEnabled = true;
    /**
     * Lower clamp on the view's scale; the upper clamp is fixed at 10 in onTouch.
     */
    public float minScale = 0.1f;
    /**
     * -1 means no pointer is being dragged; it is set on down and cleared on up or cancel.
     */
    public int activePointerId = -1;
    /**
     * Sticker settings: touches handled, no bounds limit (the gestures here never limit bounds).
     */
    public boolean enabled = true;
    public boolean limitBounds;

    public TouchMoveHelper(StickerTextView overlayView) {
        this.overlayView = overlayView;
        gestureTracker = new MultiTouchGestureDetector(new TransformListener());
    }

    public TouchMoveHelper(MarathiTxtEdtrEditImageView imageView) {
        this.imageView = imageView;
        gestureTracker = new MultiTouchGestureDetector(new TransformListener());
    }

    /**
     * Treats x and y as an offset in the view's own coordinates and maps it through the view
     * matrix into parent coordinates, so scale and rotation are taken into account while
     * translation is not, since mapVectors ignores it. For example, at scale 2 with no rotation, a
     * 10 px offset moves the view 20 px.
     */
    public static void moveView(final View view, float x, float y) {
        final float[] p = {x, y};
        view.getMatrix().mapVectors(p);
        view.setTranslationX(view.getTranslationX() + p[0]);
        view.setTranslationY(view.getTranslationY() + p[1]);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Every event, moves included, asks the image view to hide its other options.
        if (imageView != null)
            imageView.hideOtherOptions();

        final MultiTouchGestureDetector mtd = gestureTracker;
        final int action = event.getActionMasked();
        // Down begins a new stream, so tracker state left from the previous stream is cleared
        // first.
        if (action == MotionEvent.ACTION_DOWN) {
            mtd.reset();
        }

        // When the tracker marks the stream invalid, only the single-finger block below runs.
        if (!mtd.invalidStream) {
            if (!mtd.inProgress) {
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mtd.pointerId1 = event.getPointerId(0);
                        mtd.enabled = true;
                        break;

                    case MotionEvent.ACTION_UP:
                        mtd.reset();
                        break;

                    // A second finger starts the two-finger gesture: keep a copy of this event,
                    // make the new finger the second pointer, make sure the first pointer is a
                    // different finger that is still down, then take the baseline.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        if (mtd.prevEvent != null) {
                            mtd.prevEvent.recycle();
                        }
                        // obtain returns a copy, so the event can be kept beyond this call; the
                        // previously stored copy is recycled first.
                        mtd.prevEvent = MotionEvent.obtain(event);
                        final int actionIndex = event.getActionIndex();

                        final int ptrIndex1 = event.findPointerIndex(mtd.pointerId1);
                        final int pointerId2 = event.getPointerId(actionIndex);
                        mtd.pointerId2 = pointerId2;

                        // findPointerIndex gives -1 when the id is not in this event. For example,
                        // with the first finger id 0 at index 0 and a new finger id 1 at index 1,
                        // index 0 differs from the action index and is kept.
                        if (ptrIndex1 < 0 || ptrIndex1 == actionIndex) {
                            // The first pointer is gone or is the new one, pick another pointer
                            final int newPi = MultiTouchGestureDetector.findOtherPointerIndex(event, pointerId2, -1);
                            mtd.pointerId1 = event.getPointerId(newPi);
                        }
                        mtd.enabled = false;
                        // updateFromEvent must run before captureState, so the baseline reads
                        // values from this event.
                        mtd.updateFromEvent(event);
                        ((TransformListener) mtd.listener).captureState(mtd);
                        mtd.inProgress = true;
                        break;
                    }
                }
            } else {
                switch (action) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mtd.reset();
                        break;

                    // A further finger restarts the gesture with it as the second pointer. The
                    // kept first pointer is the old second one when enabled is false and the old
                    // first one otherwise; if that finger is gone or equals the new one, another
                    // finger replaces it.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        final int oldPointerId1 = mtd.pointerId1;
                        final int oldPointerId2 = mtd.pointerId2;
                        mtd.reset();
                        mtd.prevEvent = MotionEvent.obtain(event);
                        mtd.pointerId1 = !mtd.enabled ? oldPointerId2 : oldPointerId1;
                        mtd.pointerId2 = event.getPointerId(event.getActionIndex());
                        mtd.enabled = false;
                        if (event.findPointerIndex(mtd.pointerId1) < 0 || mtd.pointerId1 == mtd.pointerId2) {
                            mtd.pointerId1 = event.getPointerId(
                                    MultiTouchGestureDetector.findOtherPointerIndex(event, mtd.pointerId2, -1));
                        }
                        mtd.updateFromEvent(event);
                        ((TransformListener) mtd.listener).captureState(mtd);
                        mtd.inProgress = true;
                        break;
                    }

                    // On a finger lift with more than two fingers down, the lifting one included,
                    // the gesture goes on if another finger can stand in for a lost tracked
                    // pointer. Lifting an untracked finger changes nothing. With only two fingers
                    // down, the gesture ends.
                    case MotionEvent.ACTION_POINTER_UP: {
                        final int pointerCount = event.getPointerCount();
                        final int actionIndex = event.getActionIndex();
                        final int pointerId = event.getPointerId(actionIndex);
                        boolean gestureEnded;
                        if (pointerCount > 2) {
                            final int pointerId1 = mtd.pointerId1;
                            if (pointerId == pointerId1) {
                                // We lost one pointer, try to continue with another one
                                final int newi = MultiTouchGestureDetector.findOtherPointerIndex(event, mtd.pointerId2, actionIndex);
                                if (newi >= 0) {
                                    mtd.pointerId1 = event.getPointerId(newi);
                                    mtd.enabled = true;
                                    mtd.prevEvent.recycle();
                                    mtd.prevEvent = MotionEvent.obtain(event);
                                    mtd.updateFromEvent(event);
                                    ((TransformListener) mtd.listener).captureState(mtd);
                                    mtd.inProgress = true;
                                    gestureEnded = false;
                                } else {
                                    gestureEnded = true;
                                }
                            } else if (pointerId != mtd.pointerId2) {
                                gestureEnded = false;
                            } else {
                                final int newi = MultiTouchGestureDetector.findOtherPointerIndex(event, pointerId1, actionIndex);
                                if (newi >= 0) {
                                    mtd.pointerId2 = event.getPointerId(newi);
                                    mtd.enabled = false;
                                    mtd.prevEvent.recycle();
                                    mtd.prevEvent = MotionEvent.obtain(event);
                                    mtd.updateFromEvent(event);
                                    ((TransformListener) mtd.listener).captureState(mtd);
                                    mtd.inProgress = true;
                                    gestureEnded = false;
                                } else {
                                    gestureEnded = true;
                                }
                            }
                            // In every case with more than two fingers, the stored event is
                            // replaced by this one so the next move compares against the current
                            // fingers.
                            mtd.prevEvent.recycle();
                            mtd.prevEvent = MotionEvent.obtain(event);
                            mtd.updateFromEvent(event);
                        } else {
                            gestureEnded = true;
                        }
                        if (gestureEnded) {
                            mtd.updateFromEvent(event);
                            // The finger of the pair that stays down becomes the lone pointer, and
                            // its position becomes the focus; for a pair of ids 0 and 1 where id 0
                            // lifts, id 1 stays.
                            int s = mtd.pointerId1;
                            if (pointerId == s) {
                                s = mtd.pointerId2;
                            }
                            final int ptrIndex = event.findPointerIndex(s);
                            mtd.focusX = event.getX(ptrIndex);
                            mtd.focusY = event.getY(ptrIndex);
                            mtd.reset();
                            mtd.pointerId1 = s;
                            mtd.enabled = true;
                        }
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        mtd.updateFromEvent(event);
                        // Skip moves where the pressure dropped too much
                        if (mtd.currPressure / mtd.prevPressure > 0.67f) {
                            final TransformListener listener = (TransformListener) mtd.listener;

                            float s;
                            if (scalingEnabled) {
                                // -1 marks a value not yet computed. The scale is the current span
                                // over the previous one, so it is a step from the last event:
                                // spans of 200 then 250 give 1.25.
                                if (mtd.lastScale == -1.0f) {
                                    if (mtd.lastSpan == -1.0f) {
                                        final float cx = mtd.currSpanX;
                                        final float cy = mtd.currSpanY;
                                        mtd.lastSpan = (float) Math.sqrt(cy * cy + cx * cx);
                                    }
                                    final float currSpan = mtd.lastSpan;
                                    if (mtd.prevSpan == -1.0f) {
                                        final float px = mtd.prevSpanX;
                                        final float py = mtd.prevSpanY;
                                        mtd.prevSpan = (float) Math.sqrt(py * py + px * px);
                                    }
                                    mtd.lastScale = currSpan / mtd.prevSpan;
                                }
                                s = mtd.lastScale;
                            } else {
                                s = 1f;
                            }

                            float r;
                            if (rotationEnabled) {
                                // Both vectors are normalized in place, so pointState and
                                // deltaVector hold unit vectors afterward. r is the angle in
                                // degrees from the stored baseline vector to the current one: a
                                // stored (1, 0) and a current (0, 1) give 90.
                                final PointF prevVector = listener.pointState;
                                final float prevLength = (float) Math.sqrt(
                                        prevVector.y * prevVector.y + prevVector.x * prevVector.x);
                                prevVector.x /= prevLength;
                                prevVector.y /= prevLength;
                                final PointF currVector = mtd.deltaVector;
                                final float currLength = (float) Math.sqrt(
                                        currVector.y * currVector.y + currVector.x * currVector.x);
                                final float currX = currVector.x /= currLength;
                                r = (float) ((Math.atan2(currVector.y /= currLength, currX)
                                        - Math.atan2(prevVector.y, prevVector.x)) * (180.0 / Math.PI));
                            } else {
                                r = 0f;
                            }

                            final boolean translate = translationEnabled;
                            // The shift is the current focus minus the stored pivot, in view
                            // coordinates, and becomes 0 when translation is off.
                            final float dx = translate ? (mtd.focusX - listener.pivotX) : 0;
                            final float dy = translate ? (mtd.focusY - listener.pivotY) : 0;
                            final float pivotX = listener.pivotX;
                            final float pivotY = listener.pivotY;
                            final float minScale = this.minScale;
                            // Changing the pivot alone would make the view jump on screen, so the
                            // parent position of the view's local origin is measured before and
                            // after the change, and the difference is taken off the translation.
                            if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                                final float[] point1 = {0f, 0f};
                                view.getMatrix().mapPoints(point1);

                                view.setPivotX(pivotX);
                                view.setPivotY(pivotY);

                                final float[] point2 = {0f, 0f};
                                view.getMatrix().mapPoints(point2);
                                final float oldCX = point2[0] - point1[0];
                                final float oldCY = point2[1] - point1[1];

                                view.setTranslationX(view.getTranslationX() - oldCX);
                                view.setTranslationY(view.getTranslationY() - oldCY);
                            }
                            moveView(view, dx, dy);
                            // The step scale multiplies the view's current scale, and the result
                            // is clamped between minScale and 10: 1.5 times 1.25 gives 1.875,
                            // while 8 times 1.5 gives 12, clamped to 10.
                            final float newS = view.getScaleX() * s;
                            s = Math.max(minScale, Math.min(10f, newS));

                            view.setScaleX(s);
                            view.setScaleY(s);
                            // Rotation is folded back into -180 to 180: 170 plus 20 is 190, stored
                            // as -170.
                            float newR = view.getRotation() + r;
                            if (newR > 180f) {
                                newR -= 360f;
                            } else if (newR < -180f) {
                                newR += 360f;
                            }
                            view.setRotation(newR);
                        }
                        break;
                    }
                }
            }
        }

        // Single-finger drag; it runs whether or not the tracker block above handled the event.
        if (this.translationEnabled) {
            final int fAction = event.getAction();
            switch (fAction & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:

                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    activePointerId = event.getPointerId(0);

                    if (overlayView != null) {
                        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) overlayView.getLayoutParams();
                        // While the text field is focused, returning false leaves the touch to the
                        // view's own handling so text editing works; the drag state set just above
                        // stays as it is.
                        if (overlayView.textView.isFocused()) {
                            return false;
                        }

                        // A touch on the sticker shows its five control buttons and records the
                        // finger's raw screen position minus the layout margins.
                        overlayView.performClick();
                        overlayView.closeButton.setVisibility(View.VISIBLE);
                        overlayView.colorButton.setVisibility(View.VISIBLE);
                        overlayView.resizeButton.setVisibility(View.VISIBLE);
                        overlayView.borderButton.setVisibility(View.VISIBLE);
                        overlayView.editButton.setVisibility(View.VISIBLE);
                        overlayView.touchDownX = (int) (event.getRawX() - params.leftMargin);
                        overlayView.touchDownY = (int) (event.getRawY() - params.topMargin);
                    }
                    break;

                case MotionEvent.ACTION_MOVE: {
                    final int pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        final float x = event.getX(pointerIndex);
                        final float y = event.getY(pointerIndex);

                        // Event coordinates are relative to the view, which moves with the finger,
                        // so the offset from the down point is each event's step and lastTouchX is
                        // left unchanged. The drag stands aside during a two-finger gesture so the
                        // view is not moved twice.
                        if (mtd.inProgress) {
                            break;
                        }
                        final float dx = x - lastTouchX;
                        final float dy = y - lastTouchY;
                        moveView(view, dx, dy);
                    }
                    break;
                }

                case MotionEvent.ACTION_UP:
                    activePointerId = -1;
                    break;

                case MotionEvent.ACTION_POINTER_UP: {
                    // Gives the same index as getActionIndex, extracted by hand. If the active
                    // finger lifts, the other of the first two indices takes over, and the
                    // reference point moves to it so the view does not jump.
                    final int pointerIndex = (fAction & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = event.getPointerId(pointerIndex);
                    if (pointerId == activePointerId) {
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        lastTouchX = event.getX(newPointerIndex);
                        lastTouchY = event.getY(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;
                }

                case MotionEvent.ACTION_CANCEL:
                    activePointerId = -1;
                    break;
            }
        }
        // The event is consumed in every case except a touch on a sticker whose text field is
        // focused.
        return true;
    }

    /**
     * Holds the baseline for the two-finger gesture, taken whenever a gesture starts or its
     * tracked pointers change.
     */
    public final class TransformListener extends MultiTouchGestureDetector.EmptyGestureListener {

        public float pivotX;
        public float pivotY;

        /**
         * Finger vector at the baseline; rotation on each move is measured from it.
         */
        public final MutablePointF pointState = new MutablePointF();

        public void captureState(final MultiTouchGestureDetector mtd) {
            pivotX = mtd.focusX;
            pivotY = mtd.focusY;
            pointState.set(mtd.deltaVector);
        }
    }
}

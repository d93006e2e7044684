/*
 * Draws one bitmap through a single Matrix that onDraw and onTouchEvent share. onDraw computes the
 * first placement, either on the first draw or after setBitmap, then draws the frame and two
 * handle circles while inEdit. On ACTION_DOWN, onTouchEvent picks a mode from where the finger
 * lands: the delete handle, the scale-rotate handle, inside the image, or a miss that returns
 * false. Later moves change the matrix according to that mode. Touches are refused until the first
 * draw has placed the image, because the corner and hit tests read the matrix.
 */
package sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Image sticker. It fills its parent and draws the bitmap through a matrix: dragging the image
 * moves it, two fingers or the bottom-right handle scale and rotate it around its centre, and the
 * top-left handle deletes it. Frame and handles show only while in edit; touches that miss the
 * image are left to the views below.
 */
public class StickerView extends View {
    /**
     * Handed in by the editor; deletes are reported through StickerCallback, as text stickers do.
     */
    public interface BackClickListener {
    }

    /**
     * The gesture mode is set on ACTION_DOWN and moves from DRAG to PINCH when a second finger
     * comes down. It returns to NONE when any finger lifts.
     */
    private static final int NONE = 0, DRAG = 1, HANDLE = 2, PINCH = 3;

    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    /**
     * Stays false until onDraw has computed the first matrix, and onTouchEvent ignores touches
     * while it is false.
     */
    private boolean placed;
    /**
     * Starts true, so a new sticker shows its frame and handles; any touch that lands on the image
     * sets it again.
     */
    public boolean inEdit = true;
    /**
     * Keeps this default until setStickerUniName is called; delete reports this name to the
     * callback.
     */
    public String stickerUniName = "StickerView_0";
    public BackClickListener operationListener;
    public StickerCallback callback;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In pixels. The touch zone is 1.5 times this radius, so density 2 gives a 24 px circle that
     * takes touches within 36 px.
     */
    private final float handleRadius;
    private int mode = NONE;
    /**
     * lastX/lastY are the previous drag point. lastDistance/lastAngle are the baseline that
     * transform compares against. pivotX/pivotY are the centre for scaling and rotation.
     */
    private float lastX, lastY, lastDistance, lastAngle, pivotX, pivotY;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        handlePaint.setColor(Color.BLUE);
        // If the context is not a StickerCallback the cast throws, the trace is printed and
        // callback stays null, so delete then only removes the view.
        try {
            // The hosting context hears of deletes, as with StickerTextView.
            callback = (StickerCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The image is placed again, centred, on the next draw.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed makes the next draw centre the image again, which discards any earlier
        // move, scale or rotation.
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(BackClickListener listener) {
        this.operationListener = listener;
    }

    /**
     * For example count 2 gives "StickerView_2".
     */
    public void setStickerUniName(int count) {
        this.stickerUniName = "StickerView_" + count;
    }

    public String getStickerUniName() {
        return stickerUniName;
    }

    /**
     * The image's corners on the view: top-left, top-right, bottom-right, bottom-left.
     */
    public float[] getCorners() {
        // The points are x,y pairs in bitmap space, mapped to view space. bitmap must be set
        // before this is called.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Waits for layout, so the first placement uses the view's real size.
        if (bitmap == null || getWidth() == 0) return;
        if (!placed) {
            // Half the smaller view side, centred.
            float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
            placed = true;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = getCorners();
            for (int i = 0; i < 8; i += 2) {
                // Joins each corner to the next one; the % 8 wraps the last corner back to the
                // top-left.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, handlePaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Returning false on DOWN means the rest of the gesture is not sent here, so it
                // reaches the views below.
                if (bitmap == null || !placed) return false;
                float x = event.getX(), y = event.getY();
                float[] c = getCorners();
                // The delete test runs first, so it wins wherever the delete zone overlaps the
                // image or the other handle.
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= handleRadius * 1.5f) {
                    delete();
                    return true;
                }
                if (inEdit && Math.hypot(x - c[4], y - c[5]) <= handleRadius * 1.5f) {
                    mode = HANDLE;
                    // The midpoint of the diagonal is the image centre, whatever the rotation.
                    pivotX = (c[0] + c[4]) / 2;
                    pivotY = (c[1] + c[5]) / 2;
                    // Stores the starting distance and angle, so the first move applies only the
                    // change from here.
                    lastDistance = (float) Math.hypot(x - pivotX, y - pivotY);
                    lastAngle = angle(pivotX, pivotY, x, y);
                } else if (contains(x, y)) {
                    mode = DRAG;
                    lastX = x;
                    lastY = y;
                } else {
                    return false;
                }
                setInEdit(true);
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns only a drag into a pinch; extra fingers during HANDLE are
                // ignored.
                if (mode == DRAG) {
                    mode = PINCH;
                    lastDistance = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                    lastAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                } else if (mode == HANDLE) {
                    transform((float) Math.hypot(event.getX() - pivotX, event.getY() - pivotY),
                            angle(pivotX, pivotY, event.getX(), event.getY()));
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    // The pivot follows the current midpoint of the first two fingers on every
                    // move.
                    pivotX = (event.getX(0) + event.getX(1)) / 2;
                    pivotY = (event.getY(0) + event.getY(1)) / 2;
                    transform((float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)),
                            angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            // Lifting any finger ends the gesture, so a remaining finger does nothing until a new
            // ACTION_DOWN.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // Once a gesture is accepted, every later event is claimed.
        return true;
    }

    /**
     * Scales by the change of distance and rotates by the change of angle, around the pivot.
     */
    private void transform(float distance, float angle) {
        // Scaling is skipped when either distance is zero, which avoids dividing by zero when the
        // finger sits on the pivot; rotation still applies.
        if (lastDistance > 0 && distance > 0) {
            float scale = distance / lastDistance;
            matrix.postScale(scale, scale, pivotX, pivotY);
        }
        // For example, moving from 170 to -170 degrees gives -340, which is the same turn as +20.
        matrix.postRotate(angle - lastAngle, pivotX, pivotY);
        lastDistance = distance;
        lastAngle = angle;
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        // atan2 gives -180..180 degrees; screen y grows downward, so positive angles run
        // clockwise.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    private boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // Maps the touch back into bitmap space, so the bounds test also holds for a rotated or
        // scaled image.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    /**
     * Removes the sticker from its parent and reports its name so the owner can forget it.
     */
    public void delete() {
        ((ViewGroup) getParent()).removeView(this);
        // The name is reported after the view is removed; nothing is reported when callback is
        // null.
        if (callback != null) callback.onStickerDeleted(stickerUniName);
    }
}

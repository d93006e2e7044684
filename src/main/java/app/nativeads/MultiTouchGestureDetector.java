/*
 * Tracks two pointers across MotionEvents for a two-finger gesture. updateFromEvent needs
 * prevEvent to be set and both pointer ids to be chosen beforehand. It compares the previous event
 * with the new one to compute the vector between the pointers, the spans, the focus point and the
 * summed pressures. reset recycles the stored event copies and clears the tracking state. The
 * GestureListener type declares no methods, so the detector makes no callbacks through it.
 */
package app.nativeads;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import utils.DebugLog;

public final class MultiTouchGestureDetector
{
    public final GestureListener listener;
    /**
     * Vector from pointer 1 to pointer 2 in the current event; it is zero after an invalid update.
     */
    public final MutablePointF deltaVector;
    public MotionEvent prevEvent;
    public MotionEvent currEvent;
    public float lastScale;
    public float lastAngle;
    public float lastSpan;
    public float prevSpan;
    public float currPressure;
    public float prevPressure;
    public float currSpanX;
    public float currSpanY;
    public float prevSpanX;
    public float prevSpanY;
    public float focusX;
    public float focusY;
    /**
     * Pointer ids, not indices; reset sets both to -1.
     */
    public int pointerId1;
    public int pointerId2;
    public boolean inProgress;
    /**
     * Set when a tracked pointer is missing from either event; only reset clears it.
     */
    public boolean invalidStream;
    public boolean enabled;
    
    public MultiTouchGestureDetector(final GestureListener listener) {
        this.listener = listener;
        this.deltaVector = new MutablePointF();
    }
    
    /**
     * Returns the first pointer index that is neither excludedIndex nor the index of pointer id
     * excludedPointerId, or -1 when there is none.
     */
    public static int findOtherPointerIndex(final MotionEvent motionEvent, final int excludedPointerId, final int excludedIndex) {
        // For example, with pointers at indices 0, 1 and 2, excludedIndex 0 and the excluded id
        // found at index 1, it returns 2.
        for (int pointerCount = motionEvent.getPointerCount(), findPointerIndex = motionEvent.findPointerIndex(excludedPointerId), i = 0; i < pointerCount; ++i) {
            if (i != excludedIndex && i != findPointerIndex) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Recycles the stored copies, since MotionEvent.obtain takes them from a pool, then clears the
     * gesture state.
     */
    public final void reset() {
        if (this.prevEvent != null) {
            this.prevEvent.recycle();
            this.prevEvent = null;
        }
        if (this.currEvent != null) {
            this.currEvent.recycle();
            this.currEvent = null;
        }
        this.inProgress = false;
        this.pointerId1 = -1;
        this.pointerId2 = -1;
        this.invalidStream = false;
    }
    
    /**
     * Stores its own copy of the event, because the framework can reuse the passed event after
     * dispatch.
     */
    public final void updateFromEvent(final MotionEvent currEvent) {
        if (this.currEvent != null) {
            this.currEvent.recycle();
        }
        this.currEvent = MotionEvent.obtain(currEvent);
        // -1 is written into the cached angle, scale and both spans on every update.
        final float lastAngle = -1.0f;
        this.lastAngle = lastAngle;
        this.lastScale = lastAngle;
        this.lastSpan = lastAngle;
        this.prevSpan = lastAngle;
        MutablePointF vector = this.deltaVector;
        vector.set(0.0f, 0.0f);
        final MotionEvent prevEvent = this.prevEvent;
        final int findPointerIndex = prevEvent.findPointerIndex(this.pointerId1);
        final int findPointerIndex2 = prevEvent.findPointerIndex(this.pointerId2);
        final int findPointerIndex3 = currEvent.findPointerIndex(this.pointerId1);
        final int findPointerIndex4 = currEvent.findPointerIndex(this.pointerId2);
        // If either id is missing from either event, the spans, focus and pressures keep their
        // earlier values and deltaVector stays zero.
        if (findPointerIndex < 0 || findPointerIndex2 < 0 || findPointerIndex3 < 0 || findPointerIndex4 < 0) {
            this.invalidStream = true;
            if (DebugLog.enabled) {
                Log.e("Logger", "Invalid MotionEvent stream detected.");
            }
            return;
        }
        final float x = prevEvent.getX(findPointerIndex);
        final float y = prevEvent.getY(findPointerIndex);
        final float x2 = prevEvent.getX(findPointerIndex2);
        final float y2 = prevEvent.getY(findPointerIndex2);
        final float x3 = currEvent.getX(findPointerIndex3);
        final float y3 = currEvent.getY(findPointerIndex3);
        final float x4 = currEvent.getX(findPointerIndex4);
        final float y4 = currEvent.getY(findPointerIndex4);
        vector = this.deltaVector;
        vector.set(x4 - x3, y4 - y3);
        this.prevSpanX = x2 - x;
        this.prevSpanY = y2 - y;
        this.currSpanX = x4 - x3;
        this.currSpanY = y4 - y3;
        // The focus is the midpoint of the two current pointers; for example, x3 = 10 and x4 = 30
        // give 20.
        this.focusX = x3 + 0.5f * (x4 - x3);
        this.focusY = y3 + 0.5f * (y4 - y3);
        this.currPressure = currEvent.getPressure(findPointerIndex3) + currEvent.getPressure(findPointerIndex4);
        this.prevPressure = prevEvent.getPressure(findPointerIndex) + prevEvent.getPressure(findPointerIndex2);
    }
    
    public interface GestureListener
    {
    }
    
    public static class EmptyGestureListener implements GestureListener
    {
    }
}

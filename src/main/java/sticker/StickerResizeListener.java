/*
 * Resizes a sticker while its resize handle is dragged. A down event stores the raw screen touch
 * point, the sticker's size and its layout margins in fields on the sticker. Each move measures
 * the drag from that point and turns it into width and height changes along the sticker's rotated
 * axes. It then rewrites the layout params so the sticker grows around its center. Up and pointer
 * events trigger a long click on the sticker.
 */
package sticker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.melribex.writemarathitextonphoto.stickerview.MarathiTxtEdtrAutoResizeTextView;

public final class StickerResizeListener implements View.OnTouchListener {
    public final StickerTextView sticker;

    public StickerResizeListener(StickerTextView sticker) {
        this.sticker = sticker;


    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // A frozen sticker still consumes the touch, so the handle swallows it without resizing.
        if(sticker.frozen) return true;

        // Raw screen coordinates are used because the handle moves with the view it resizes, and
        // view-relative coordinates would shift during the drag.
        int X = (int) event.getRawX();
        int Y = (int) event.getRawY();

        // The sticker must sit in a RelativeLayout for this cast to hold.
        RelativeLayout.LayoutParams osParm = (RelativeLayout.LayoutParams) sticker.stickerView.getLayoutParams();


        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                sticker.textView.clearFocus();


                // Kept on the sticker so that later move events of the same gesture measure from
                // this point and size.
                sticker.touchDownX = X;
                sticker.touchDownY = Y;

                sticker.startWidth = sticker.stickerView.getWidth();
                sticker.startHeight = sticker.stickerView.getHeight();

                int[] location = new int[2];
                sticker.stickerView.getLocationOnScreen(location);

                sticker.startLeftMargin = (float) osParm.leftMargin;
                sticker.startTopMargin = (float) osParm.topMargin;

                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                sticker.stickerView.performLongClick();
                break;
            case MotionEvent.ACTION_MOVE: {

                float anchorX = sticker.touchDownX;
                float anchorY = sticker.touchDownY;

                float finalX = X ;
                float finalY = Y;
                // Direction of the drag in degrees, normalized to 0..360. Screen y grows downward,
                // so a straight downward drag gives 90.
                float angleDiff = (float) Math.toDegrees(Math.atan2(finalY - anchorY, finalX - anchorX));
                if (angleDiff < 0) {
                    angleDiff = 360 + angleDiff;
                }
                int deltaXDistance = (X - sticker.touchDownX);
                int deltaYDistance = (Y - sticker.touchDownY);
                double distance = Math.sqrt((deltaXDistance * deltaXDistance) + (deltaYDistance * deltaYDistance));
                // project the drag onto the sticker's rotated axes
                int deltaX = (int) (distance * Math.cos(Math.toRadians(angleDiff - sticker.stickerView.getRotation())));

                // Combines the projected x delta with the raw y delta. With no rotation and a drag
                // of (30, 40): the angle is about 53.13, the distance is 50, deltaX is 30,
                // newDistance is 50 and deltaY is 40.
                double newDistance = Math.sqrt(((deltaX) * (deltaX)) + ((deltaYDistance) * (deltaYDistance)));

                int deltaY = (int) (newDistance * Math.sin(Math.toRadians(angleDiff - sticker.stickerView.getRotation())));

                // grow on both sides so the sticker stays centered
                int newWidthDXDY = sticker.startWidth + (deltaX) * 2;
                int newHeightDXDY = sticker.startHeight + (deltaY) * 2;

                // Each axis is applied only when its new size exceeds 150 px. Otherwise that axis
                // and its margin keep the values of the last accepted move. Example: startWidth
                // 400 and deltaX 30 give width 460 and a left margin of start minus 30.
                int minWH = 150;


                if (newWidthDXDY > minWH) {
                    osParm.width = newWidthDXDY;
                    // The margin moves back by the same delta so the extra width, added twice, is
                    // split evenly on both sides.
                    float leftMargin = sticker.startLeftMargin - deltaX;
                    osParm.leftMargin = (int) leftMargin;
                }

                if (newHeightDXDY > minWH) {
                    osParm.height = newHeightDXDY;
                    // Same centering for the vertical axis.
                    float topMargin = sticker.startTopMargin - deltaY;
                    osParm.topMargin = (int) topMargin;
                }

                {
                    // Setting the params requests a new layout with the changed size and margins.
                    sticker.stickerView.setLayoutParams(osParm);
                    sticker.stickerView.invalidate();
                }


                break;
            }
        }
        // Runs for every action, including down and up.
        sticker.stickerView.invalidate();
        //update and invalidate views
        {
            sticker.textView.invalidate();
            sticker.invalidate();

        }
        return true;
    }
}

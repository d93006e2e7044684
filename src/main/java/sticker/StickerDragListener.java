/*
 * Hands each touch on the sticker's text to a TouchMoveHelper and returns the helper's result as
 * whether the event is consumed.
 */
package sticker;

import android.view.MotionEvent;
import android.view.View;

import app.nativeads.TouchMoveHelper;

public final class StickerDragListener implements View.OnTouchListener {
    public final StickerTextView sticker;
    public final  TouchMoveHelper touchHelper;

    public StickerDragListener(StickerTextView sticker, TouchMoveHelper touchHelper){
        this.sticker = sticker;
        this.touchHelper = touchHelper;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The sticker is passed to the helper, not the touched view v.
        return touchHelper.onTouch(sticker, event);
    }
}

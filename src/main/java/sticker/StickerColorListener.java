/*
 * Touch listener for the color button that asks the sticker's callback to start color picking when
 * a finger first touches it.
 */
package sticker;

import android.view.MotionEvent;
import android.view.View;

import utils.DebugLog;

public final class StickerColorListener implements View.OnTouchListener {
    public final StickerTextView sticker;

    public StickerColorListener(StickerTextView sticker) {
        this.sticker = sticker;


    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                DebugLog.log("onTouch Invoked");
                if(sticker.callback != null) sticker.callback.onColorRequested(sticker);
                break;
        }
        // Returning true consumes every event, so the rest of the gesture keeps coming to this
        // view.
        return true;
    }
}

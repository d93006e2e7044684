/*
 * Touch listener for the edit button that asks the sticker's callback to start text editing on the
 * first touch of a gesture.
 */
package sticker;

import android.view.MotionEvent;
import android.view.View;

public final class StickerEditListener implements View.OnTouchListener {
    public final StickerTextView sticker;

    public StickerEditListener(StickerTextView sticker) {
        this.sticker = sticker;


    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Skipped when no callback was set, which is the case when the sticker's context
                // does not implement StickerCallback.
                if(sticker.callback != null) sticker.callback.onEditRequested(sticker);
                break;
        }
        return true;
    }
}

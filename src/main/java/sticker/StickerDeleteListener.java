/*
 * Click listener for the close button that detaches the sticker from its parent layout and reports
 * its unique name to the callback.
 */
package sticker;

import android.view.View;
import android.widget.RelativeLayout;

public final class StickerDeleteListener implements View.OnClickListener {
    public final  StickerTextView sticker;
    public StickerDeleteListener(StickerTextView sticker){
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        sticker.parentLayout = (RelativeLayout)sticker.getParent();
        // The parent's click runs before removal, so the parent handles it while the sticker is
        // still attached.
        sticker.parentLayout.performClick();
        sticker.parentLayout.removeView(sticker.stickerView);
        sticker.callback.onStickerDeleted(sticker.stickerUniName);
    }

}

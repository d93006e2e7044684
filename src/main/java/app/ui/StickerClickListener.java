/*
 * Rebuilds the sticker's path from the adapter's prefix and the stored name on tap and hands it to
 * the adapter's listener.
 */
package app.ui;

import android.view.View;

public final class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter owner;
    public final String stickerName;

    public StickerClickListener(StickerAdapter owner, String stickerName) {
        this.owner = owner;
        this.stickerName = stickerName;
    }

    @Override
    public void onClick(View v) {
        String path = owner.pathPrefix + stickerName;
        owner.listener.onStickerSelected(path);
    }
}

package com.melribex.writemarathitextonphoto;

import android.graphics.Bitmap;

/**
 * Shows the received bitmap in the preview. The value must be a Bitmap or the cast throws. Because
 * it touches a view, it must be delivered on the main thread.
 */
public final class BitmapConsumer implements c4.b_2 {
    public final SeekBarListener owner;

    public BitmapConsumer(SeekBarListener owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        Bitmap bitmap = (Bitmap) value;
        MarathiTxtEdtrPhotoEditOptionsActivity activity = this.owner.activity;
        activity.imagePreview.setImageBitmap(bitmap);
    }
}

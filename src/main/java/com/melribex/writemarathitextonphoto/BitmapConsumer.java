/*
 * Takes the bitmap produced after a seek-bar release and shows it in the edit-options activity's
 * crop view, reaching that activity through the owning SeekBarListener.
 */
package com.melribex.writemarathitextonphoto;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.functions.Consumer;

public final class BitmapConsumer implements Consumer<Object> {
    public final SeekBarListener owner;

    public BitmapConsumer(SeekBarListener owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        // The cast has no check, so the upstream must emit a Bitmap.
        Bitmap bitmap = (Bitmap) value;
        MarathiTxtEdtrPhotoEditOptionsActivity activity = this.owner.activity;
        activity.cropImageView.setImageBitmap(bitmap);
    }
}

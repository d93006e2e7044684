/*
 * Loads a bitmap from the app's assets on whichever thread runs this task, then posts it to the
 * editor's image view on the main thread. Any failure is printed and nothing is added.
 */
package com.melribex.writemarathitextonphoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class DecodeAssetImageTask implements Runnable {
    public final StickerResultCallback owner;
    public final String path;

    public DecodeAssetImageTask(StickerResultCallback owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void run() {
        try {
            // The asset URL prefix is stripped because AssetManager.open expects a path relative
            // to the assets folder.
            InputStream stream = this.owner.activity.getAssets().open(this.path.replace("file:///android_asset/", ""));
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            // The view is only touched inside the posted Runnable, because Android views must be
            // changed on the main thread.
            this.owner.activity.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    DecodeAssetImageTask.this.owner.activity.editImageView.addImage(bitmap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

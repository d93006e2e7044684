/*
 * Runs on the view's single-thread executor: it decodes a bundled asset image off the main thread
 * and hands the bitmap to ShowAssetBitmapTask through the main-thread handler. Failures go to the
 * callback's onError directly on the executor thread, not on the main thread.
 */
package com.melribex.writemarathitextonphoto.View;

import android.graphics.Bitmap;

public final class DecodeAssetTask implements Runnable {
    public final LoadAssetTask loadTask;

    public DecodeAssetTask(LoadAssetTask loadTask) {
        super();
        this.loadTask = loadTask;
    }

    @Override
    public final void run() {
        LoadAssetTask loadAssetTask = this.loadTask;
        try {
            String filePath = loadAssetTask.assetPath;
            MarathiTxtEdtrEditImageView marathiTxtEdtrEditImageView = loadAssetTask.editView;
            // only paths inside the app's assets are accepted
            if (!filePath.startsWith("file:///android_asset/")) {
                throw new Exception("Invalid Asset File " + filePath);
            }
            // An asset that BitmapFactory cannot decode comes back as null, and that null is still
            // posted on.
            Bitmap bitmap = marathiTxtEdtrEditImageView.loadBitmapFromAssets(loadAssetTask.context, filePath);
            marathiTxtEdtrEditImageView.handler.post(new ShowAssetBitmapTask(this, bitmap));
        } catch (Exception error) {
            error.printStackTrace();
            loadAssetTask.callback.onError(error);
        }
    }

}

/*
 * Main-thread end of an asset load: it shows the decoded bitmap as the background through
 * setBitmap, then calls the load callback's onSuccess.
 */
package com.melribex.writemarathitextonphoto.View;

import android.graphics.Bitmap;

public final class ShowAssetBitmapTask implements Runnable {
    public final Bitmap bitmap;
    public final DecodeAssetTask decodeTask;

    public ShowAssetBitmapTask(DecodeAssetTask decodeTask, Bitmap bitmap) {
        super();
        this.decodeTask = decodeTask;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        DecodeAssetTask decodeAssetTask = this.decodeTask;
        decodeAssetTask.loadTask.editView.setBitmap(bitmap);
        decodeAssetTask.loadTask.callback.onSuccess();
    }
}

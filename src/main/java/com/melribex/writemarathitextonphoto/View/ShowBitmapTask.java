/*
 * Main-thread end of a Uri load: it puts the bitmap from DecodeUriTask behind the stickers via
 * setBitmap, then reports onSuccess to the load callback.
 */
package com.melribex.writemarathitextonphoto.View;

import android.graphics.Bitmap;

public final class ShowBitmapTask implements Runnable {
    public final DecodeUriTask decodeTask;
    public final Bitmap bitmap;

    public ShowBitmapTask(DecodeUriTask decodeTask, Bitmap bitmap) {
        super();
        this.decodeTask = decodeTask;
        this.bitmap = bitmap;
    }


    @Override
    public final void run() {
        DecodeUriTask decodeUriTask = this.decodeTask;
        decodeUriTask.loadTask.editView.setBitmap(bitmap);
        decodeUriTask.loadTask.callback.onSuccess();
    }
}

/*
 * Executor-thread step of a Uri load: it decodes the image through getImage, sized from the view
 * dimensions LoadUriTask recorded, then posts ShowBitmapTask to the main thread. Any exception
 * goes to onError from this background thread.
 */
package com.melribex.writemarathitextonphoto.View;

import android.graphics.Bitmap;

public final class DecodeUriTask implements Runnable {
    public final LoadUriTask loadTask;


    public DecodeUriTask(LoadUriTask loadTask) {
        super();
        this.loadTask = loadTask;
    }


    @Override
    public final void run() {

        LoadUriTask loadUriTask = this.loadTask;
        try {
            Bitmap bitmap = loadUriTask.editView.getImage(loadUriTask.context, loadUriTask.uri);
            this.loadTask.editView.handler.post(new ShowBitmapTask(this, bitmap));
        } catch (Exception error) {
            error.printStackTrace();
            loadUriTask.callback.onError(error);
        }
    }
}

/*
 * Main-thread first step of a Uri load, posted by loadAsync: it stores the view's size for
 * getImage, then hands off to DecodeUriTask on the single-thread executor.
 */
package com.melribex.writemarathitextonphoto.View;

import android.content.Context;
import android.net.Uri;

import app.editor.LoadCallback;

import java.util.concurrent.ExecutorService;

public final class LoadUriTask implements Runnable {
    public final MarathiTxtEdtrEditImageView editView;
    public final Context context;
    public final Uri uri;
    public final LoadCallback callback;

    public LoadUriTask(MarathiTxtEdtrEditImageView marathiTxtEdtrEditImageView, Context context, Uri uri, LoadCallback callback) {
        super();
        this.editView = marathiTxtEdtrEditImageView;
        this.context = context;
        this.uri = uri;
        this.callback = callback;
    }


    @Override
    public final void run() {

        MarathiTxtEdtrEditImageView marathiTxtEdtrEditImageView = this.editView;
        // Read on the main thread and kept in fields because getImage runs later on the executor
        // thread. Before the first layout both are 0, and getImage then uses the maximum size.
        marathiTxtEdtrEditImageView.mViewHeight = editView.getHeight();
        marathiTxtEdtrEditImageView.mViewWidth = editView.getWidth();
        ExecutorService executorService = this.editView.executorService;
        DecodeUriTask task = new DecodeUriTask(this);
        executorService.submit(task);
    }
}

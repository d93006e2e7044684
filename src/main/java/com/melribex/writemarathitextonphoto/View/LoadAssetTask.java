/*
 * Main-thread first step of loading a bundled asset: it records the view's current size and passes
 * itself to a DecodeAssetTask on the view's single-thread executor, so the load waits behind any
 * earlier load or save. The asset path is checked later, in DecodeAssetTask.
 */
package com.melribex.writemarathitextonphoto.View;

import android.content.Context;

import app.editor.LoadCallback;

import java.util.concurrent.ExecutorService;

public final class LoadAssetTask implements Runnable {
    public final MarathiTxtEdtrEditImageView editView;
    public final String assetPath;
    public final Context context;
    public final LoadCallback callback;

    public LoadAssetTask(MarathiTxtEdtrEditImageView marathiTxtEdtrEditImageView, String assetPath, Context context, LoadCallback callback) {
        super();
        this.editView = marathiTxtEdtrEditImageView;
        this.assetPath = assetPath;
        this.context = context;
        this.callback = callback;
    }


    @Override
    public final void run() {
        MarathiTxtEdtrEditImageView marathiTxtEdtrEditImageView = this.editView;
        // Only getImage reads the recorded size, so the asset path does not use it.
        marathiTxtEdtrEditImageView.mViewHeight = editView.getHeight();
        marathiTxtEdtrEditImageView.mViewWidth = editView.getWidth();
        ExecutorService executorService = this.editView.executorService;
        DecodeAssetTask task = new DecodeAssetTask(this);
        executorService.submit(task);
    }
}

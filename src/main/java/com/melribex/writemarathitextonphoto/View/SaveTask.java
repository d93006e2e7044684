/*
 * Main-thread step posted by save. It only hands a WriteImageTask to the view's executor, where
 * the task waits behind any earlier load or save.
 */
package com.melribex.writemarathitextonphoto.View;

import android.net.Uri;

public final class SaveTask implements Runnable {
    public final MarathiTxtEdtrEditImageView editView;
    public final Uri uri;
    public final MarathiTxtEdtrEditImageView.SaveListener listener;


    public SaveTask(MarathiTxtEdtrEditImageView editView, Uri saveUri, MarathiTxtEdtrEditImageView.SaveListener listener) {
        super();
        this.editView = editView;
        this.uri = saveUri;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.editView.executorService.submit(new WriteImageTask(this));
    }
}

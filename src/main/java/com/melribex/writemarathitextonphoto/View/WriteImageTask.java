/*
 * Executor-thread step of a save: it draws the whole layout into a bitmap, writes it to the target
 * Uri and then posts NotifySaveSuccessTask to the main thread.
 */
package com.melribex.writemarathitextonphoto.View;

import android.graphics.Bitmap;

import utils.DebugLog;

import java.io.IOException;
import java.util.Date;

public final class WriteImageTask implements Runnable {
    public final SaveTask saveTask;


    public WriteImageTask(SaveTask saveTask) {
        super();
        this.saveTask = saveTask;
    }

    @Override
    public final void run() {
        SaveTask saveTask = this.saveTask;
        Bitmap bitmap = saveTask.editView.getBitmapFromView();
        try {
            saveTask.editView.saveImage(bitmap, saveTask.uri);
            DebugLog.log("save Invoked Finish" + new Date());
            saveTask.editView.handler.post(new NotifySaveSuccessTask(this));
        } catch (IOException error) {
            // This runs off the main thread, so postErrorOnMainThread posts NotifySaveErrorTask
            // for the SaveTask's listener.
            saveTask.editView.postErrorOnMainThread(saveTask.listener, error);
        }
    }

}

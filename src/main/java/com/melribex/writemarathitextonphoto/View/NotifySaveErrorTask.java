package com.melribex.writemarathitextonphoto.View;

import android.widget.Toast;

import utils.DebugLog;

import com.melribex.writemarathitextonphoto.ImageEditListener;
import com.melribex.writemarathitextonphoto.MarathiTxtEdtrFinalImageEditActivity;

/**
 * Runs on the main thread. Logs the exception, then, like NotifySaveSuccessTask, reaches the edit
 * activity through the ImageEditListener: the loader hides and a toast tells of the failure.
 */
public final class NotifySaveErrorTask implements Runnable {
    public final MarathiTxtEdtrEditImageView.SaveListener saveListener;
    public final Exception exception;


    public NotifySaveErrorTask(MarathiTxtEdtrEditImageView.SaveListener saveListener, Exception exception) {
        super();
        this.saveListener = saveListener;
        this.exception = exception;
    }

    @Override
    public final void run() {
        exception.printStackTrace();
        DebugLog.log("onError Invoked");
        MarathiTxtEdtrFinalImageEditActivity activity = ((ImageEditListener) saveListener).activity;
        activity.hideLoader();
        Toast.makeText(activity, "Image could not be saved.", Toast.LENGTH_SHORT).show();
    }
}

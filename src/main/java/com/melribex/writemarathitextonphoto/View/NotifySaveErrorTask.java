package com.melribex.writemarathitextonphoto.View;

import utils.DebugLog;

/**
 * Runs on the main thread and only logs the exception.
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
        Exception exception = this.exception;
        exception.printStackTrace();
        DebugLog.log("onError Invoked");

    }
}

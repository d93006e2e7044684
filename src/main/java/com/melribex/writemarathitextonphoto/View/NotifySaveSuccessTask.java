/*
 * Main-thread end of a successful save, posted by WriteImageTask. It follows the chain back to
 * SaveTask for the listener and target Uri. It reaches the activity through ImageEditListener,
 * hides the loader and stores the Uri as resultUri, and only then calls showInterstitial.
 */
package com.melribex.writemarathitextonphoto.View;

import android.net.Uri;

import utils.DebugLog;

import com.melribex.writemarathitextonphoto.ImageEditListener;
import com.melribex.writemarathitextonphoto.MarathiTxtEdtrFinalImageEditActivity;

import java.util.Date;

public final class NotifySaveSuccessTask implements Runnable {
    public final WriteImageTask writeTask;

    public NotifySaveSuccessTask(WriteImageTask writeTask) {
        super();
        this.writeTask = writeTask;
    }

    @Override
    public final void run() {
        SaveTask saveTask = this.writeTask.saveTask;
        MarathiTxtEdtrEditImageView.SaveListener saveListener = saveTask.listener;
        Uri uri = saveTask.uri;
        ImageEditListener editListener = (ImageEditListener) saveListener;
        DebugLog.log("onSave Invoked" + new Date());
        MarathiTxtEdtrFinalImageEditActivity activity = editListener.activity;
        activity.hideLoader();
        activity.resultUri = (uri);
        activity.showInterstitial();

    }
}

/*
 * Logs the result of an asynchronous image load into the edit view: success writes a debug line,
 * and failure writes one and then prints the exception's stack trace.
 */
package com.melribex.writemarathitextonphoto;

import androidx.annotation.NonNull;

import app.editor.LoadCallback;
import utils.DebugLog;

public final class ImageLoadCallback implements LoadCallback {
    @Override
    public void onSuccess() {
        DebugLog.log("LoadCallback OnSuccess Invoked..");
    }

    @Override
    public void onError(@NonNull Exception e) {
        DebugLog.log("LoadCallback onError Invoked..");
        e.printStackTrace();
    }
}

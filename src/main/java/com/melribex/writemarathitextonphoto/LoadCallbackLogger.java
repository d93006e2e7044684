/*
 * A load callback that only logs. Success writes a debug line, and an error writes a debug line
 * and then prints the exception's stack trace.
 */
package com.melribex.writemarathitextonphoto;

import app.editor.LoadCallback;
import utils.DebugLog;

public final class LoadCallbackLogger implements LoadCallback {
    @Override
    public final void onError(Exception exc) {
        DebugLog.log("LoadCallback onError Invoked..");
        exc.printStackTrace();
    }

    @Override
    public final void onSuccess() {
        DebugLog.log("LoadCallback OnSuccess Invoked..");
    }
}

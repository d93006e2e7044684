/*
 * Builds and shows a dark-themed platform dialog with the app name as title, the parsed message as
 * body and one positive button. It must run on the UI thread, which is why the response listener
 * schedules it with runOnUiThread.
 */
package com.melribex.writemarathitextonphoto;

import android.app.AlertDialog;
import android.app.Dialog;

public final class ShowDialogTask implements Runnable {
    public final JsonResponseListener host;
    public final String message;
    public final String buttonText;
    public final String url;

    public ShowDialogTask(JsonResponseListener host, String message, String buttonText, String url) {
        this.host = host;
        this.message = message;
        this.buttonText = buttonText;
        this.url = url;
    }

    @Override
    public final void run() {
        JsonResponseListener host = this.host;
        // The splash activity held by the listener is the dialog's context, so it must still be
        // alive when this runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(host.activity, AlertDialog.THEME_HOLO_DARK);
        builder.setTitle(host.activity.getString(R.string.app_name));
        builder.setMessage(this.message);
        // The button listener gets this task and the parsed url.
        PositiveButtonListener listener = new PositiveButtonListener(this, this.url);
        builder.setPositiveButton(this.buttonText, listener);
        Dialog dialog = builder.create();
        // Touching outside closes the dialog without invoking the positive button's listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}

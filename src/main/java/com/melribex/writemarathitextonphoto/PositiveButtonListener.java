package com.melribex.writemarathitextonphoto;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The splash message's button: opens the url the server sent with the message, if any.
 */
public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final ShowDialogTask task;
    public final String url;

    public PositiveButtonListener(ShowDialogTask task, String url) {
        this.task = task;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (url != null && !url.trim().isEmpty()) {
            task.host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())));
        }
    }
}

/*
 * Confirms a deletion from a dialog. It closes the dialog, deletes the image at the final-image
 * activity's outputUri through MediaStoreHelper, and reports the deletion before closing. An OK
 * result carrying ACTION_DELETE is exactly what the gallery's result launcher checks before it
 * reloads its list.
 */
package com.melribex.writemarathitextonphoto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.nativeads.MediaStoreHelper;

public final class DeleteClickListener implements View.OnClickListener {
    public final MarathiTxtEdtrFinalImageActivity activity;
    public final AlertDialog dialog;

    public DeleteClickListener(MarathiTxtEdtrFinalImageActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MarathiTxtEdtrFinalImageActivity finalImageActivity = this.activity;
        AlertDialog alertDialog = this.dialog;
        alertDialog.dismiss();
        MediaStoreHelper.deleteImage(finalImageActivity, finalImageActivity.outputUri);
        // The result is set before finishOrShowAd, so it is in place by the time the activity
        // finishes.
        finalImageActivity.setResult(Activity.RESULT_OK, new Intent(Intent.ACTION_DELETE));
        finalImageActivity.finishOrShowAd();
    }
}

/*
 * Click handler for a button in the main screen's exit dialog. It closes the dialog first and then
 * runs the activity's exit confirmation.
 */
package com.melribex.writemarathitextonphoto;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MainExitDialogClickListener implements View.OnClickListener {
    public final MarathiTxtEdtrMainActivity activity;
    public final AlertDialog dialog;

    public MainExitDialogClickListener(MarathiTxtEdtrMainActivity marathiTxtEdtrMainActivity, AlertDialog dialog) {
        this.activity = marathiTxtEdtrMainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // This runs after dismiss, so the confirmation handler never has to close the dialog
        // itself.
        this.activity.onExitDialogConfirmed();
    }
}

/*
 * Click handler for a button in the main screen's second dialog. It dismisses the dialog and then
 * calls the activity's confirmation method.
 */
package com.melribex.writemarathitextonphoto;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MainSecondDialogClickListener implements View.OnClickListener {
    public final MarathiTxtEdtrMainActivity activity;
    public final AlertDialog dialog;

    public MainSecondDialogClickListener(MarathiTxtEdtrMainActivity marathiTxtEdtrMainActivity, AlertDialog dialog) {
        this.activity = marathiTxtEdtrMainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the callback, so the activity runs its confirmation with
        // the dialog already closed.
        this.dialog.dismiss();
        this.activity.onSecondDialogConfirmed();
    }
}

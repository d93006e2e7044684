/*
 * One click handler serves three kinds of target, chosen by the action code given at construction.
 * Code 0 dismisses the target as an AlertDialog, and 1 forwards the click to the edit-options
 * activity. Any other code treats the target as the keyboard view.
 */
package com.melribex.writemarathitextonphoto;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public DialogDismissClickListener(KeyEvent.Callback callback, int i) {
        this.action = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts the target, so a target that does not match its action code throws
        // ClassCastException on click.
        switch(action) {
            case 0:
                AppCompatDialog dialog = (AlertDialog)this.target;
                dialog.dismiss();
                return;
            case 1:
                ((MarathiTxtEdtrPhotoEditOptionsActivity)this.target).onClick(view);
                return;
            default:
                MarathiTxtEdtrKeyboardView.onKeyClick((MarathiTxtEdtrKeyboardView)this.target, view);
        }
    }
}

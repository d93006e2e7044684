/*
 * Click handler that branches on its action code. Code 0 runs the main activity's primary option,
 * and 1 finishes the privacy activity. Any other code forwards the clicked view to the keyboard
 * view.
 */
package com.melribex.writemarathitextonphoto;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public MainMenuClickListener(KeyEvent.Callback callback, int i) {
        this.action = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        // The braces give each case its own scope, so both branches can declare a local named
        // activity with different types.
        switch(action) {
            case 0: {
                MarathiTxtEdtrMainActivity activity = (MarathiTxtEdtrMainActivity)this.target;
                activity.onPrimaryOptionClick();
                return;
            }
            case 1: {
                Activity activity = (MarathiTxtEdtrPrivacyActivity)this.target;
                activity.finish();
                return;
            }
            default:
                // The default branch also receives unexpected codes, which then fail the cast
                // unless the target is the keyboard view.
                MarathiTxtEdtrKeyboardView.onKeyClick((MarathiTxtEdtrKeyboardView)this.target, view);
        }
    }
}

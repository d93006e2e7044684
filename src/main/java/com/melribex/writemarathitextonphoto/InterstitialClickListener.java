/*
 * Click handler where action 0 asks the main activity to show its interstitial. Any other code
 * forwards the clicked view to the keyboard view.
 */
package com.melribex.writemarathitextonphoto;

import android.view.KeyEvent;
import android.view.View;

import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;

public final class InterstitialClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public InterstitialClickListener(KeyEvent.Callback callback, int i) {
        this.action = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        // Only one code is special here, so any nonzero value, not just 1, reaches the keyboard
        // branch.
        switch(action) {
            case 0:
                MarathiTxtEdtrBaseActivity activity = (MarathiTxtEdtrMainActivity)this.target;
                activity.showInterstitial();
                return;
            default:
                MarathiTxtEdtrKeyboardView.onKeyClick((MarathiTxtEdtrKeyboardView)this.target, view);
        }
    }
}

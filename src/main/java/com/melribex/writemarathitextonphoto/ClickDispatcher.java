/*
 * Routes a click by clickType to one of two targets. With 0 it goes to the edit-options activity's
 * own onClick; with any other value it goes to the keyboard view's static onKeyClick. The target
 * is typed as KeyEvent.Callback because both an Activity and a View implement that interface, so
 * one field can hold either.
 */
package com.melribex.writemarathitextonphoto;

import android.view.KeyEvent;
import android.view.View;

import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;

public final class ClickDispatcher implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int clickType;

    public ClickDispatcher(KeyEvent.Callback target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int type = this.clickType;
        KeyEvent.Callback callback = this.target;
        switch (type) {
            case 0: {
                // Type 0 requires the target to be the edit-options activity; a mismatched pair
                // throws ClassCastException.
                MarathiTxtEdtrPhotoEditOptionsActivity editActivity = (MarathiTxtEdtrPhotoEditOptionsActivity) callback;
                editActivity.onClick(v);
                return;
            }
            default: {
                MarathiTxtEdtrKeyboardView keyboardView = (MarathiTxtEdtrKeyboardView) callback;
                MarathiTxtEdtrKeyboardView.onKeyClick(keyboardView, v);
                return;
            }
        }
    }
}

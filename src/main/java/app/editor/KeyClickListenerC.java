/*
 * Click listener whose mode picks the action. Modes 0 and 1 treat target as the keyboard view and
 * forward the click to onKeyClick; any other mode treats target as an AlertDialog and dismisses
 * it. target is typed KeyEvent.Callback because both View and Dialog implement it.
 */
package app.editor;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;

public final class KeyClickListenerC implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int mode;

    public KeyClickListenerC(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MarathiTxtEdtrKeyboardView.onKeyClick((MarathiTxtEdtrKeyboardView) target, view);
                return;
            case 1:
                MarathiTxtEdtrKeyboardView.onKeyClick((MarathiTxtEdtrKeyboardView) target, view);
                return;
            default:
                // The cast is checked only at click time, so a target that does not match the mode
                // throws ClassCastException here.
                AlertDialog alertDialog = (AlertDialog) target;
                alertDialog.dismiss();
                return;
        }
    }
}

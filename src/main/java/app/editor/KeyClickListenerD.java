/*
 * Click listener where modes 0 and 1 forward the click to the keyboard view's onKeyClick. Any
 * other mode switches the add-text activity out of Marathi mode and rebuilds its keyboard.
 */
package app.editor;

import android.view.KeyEvent;
import android.view.View;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrAddTextActivity;
import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;

public final class KeyClickListenerD implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int mode;

    public KeyClickListenerD(KeyEvent.Callback target, int mode) {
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
                MarathiTxtEdtrAddTextActivity marathiAddTextActivity = (MarathiTxtEdtrAddTextActivity) target;
                // The flag is cleared before setupKeyboard runs, so setupKeyboard already sees
                // isMarathiMode as false.
                marathiAddTextActivity.isMarathiMode = false;
                // hasFocus only queries focus; its result is not used.
                marathiAddTextActivity.textInput.hasFocus();
                marathiAddTextActivity.setupKeyboard();
                return;
        }
    }
}

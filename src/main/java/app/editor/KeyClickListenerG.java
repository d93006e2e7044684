/*
 * Click listener where modes 0 and 1 forward the click to the keyboard view's onKeyClick. Any
 * other mode passes the clicked view to the photo-edit activity's own onClick.
 */
package app.editor;

import android.view.KeyEvent;
import android.view.View;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrPhotoEditOptionsActivity;
import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;

public final class KeyClickListenerG implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int mode;

    public KeyClickListenerG(KeyEvent.Callback target, int mode) {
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
            // The target must be the photo-edit activity in this mode, or the cast throws
            // ClassCastException when the click happens.
            default:
                ((MarathiTxtEdtrPhotoEditOptionsActivity) target).onClick(view);
                return;
        }
    }
}

/*
 * Click listener that binds one keyboard view to its key views; on each click it hands the stored
 * view and the clicked key view to the static onKeyClick.
 */
package app.editor;

import android.view.View;

import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;

/**
 * Forwards every click to MarathiTxtEdtrKeyboardView.onKeyClick with the clicked view. All
 * modes take the same path.
 */
public final class KeyClickListenerB implements View.OnClickListener {
    /**
     * Set once in the constructor; whatever reference is stored, including null, is passed to
     * onKeyClick unchanged.
     */
    public final MarathiTxtEdtrKeyboardView keyboardView;
    public final int mode;

    public KeyClickListenerB(MarathiTxtEdtrKeyboardView view , int mode) {
        this.mode = mode;
        this.keyboardView = view;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MarathiTxtEdtrKeyboardView.onKeyClick(keyboardView, view);
                return;
            default:
                MarathiTxtEdtrKeyboardView.onKeyClick(keyboardView, view);
                return;
        }
    }
}

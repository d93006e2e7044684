/*
 * Shared click handler that branches on its action code. Code 0 finishes the target as the gallery
 * activity, and 1 forwards the click to the edit-options activity. Any other code passes the
 * clicked view to the keyboard view.
 */
package com.melribex.writemarathitextonphoto;

import android.view.KeyEvent;
import android.view.View;

import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;

public final class GalleryClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public GalleryClickListener(KeyEvent.Callback callback, int i) {
        this.action = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        // The action code must match the target's type, because each branch casts the target
        // before using it.
        switch(action) {
            case 0:
                MarathiTxtEdtrBaseActivity activity = (MarathiTxtEdtrGalleryActivity)this.target;
                activity.finish();
                return;
            case 1:
                ((MarathiTxtEdtrPhotoEditOptionsActivity)this.target).onClick(view);
                return;
            default:
                MarathiTxtEdtrKeyboardView.onKeyClick((MarathiTxtEdtrKeyboardView)this.target, view);
        }
    }
}

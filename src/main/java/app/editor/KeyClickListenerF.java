/*
 * Click listener where modes 0 and 1 forward the click to the keyboard view's onKeyClick. Any
 * other mode toggles the photo-edit activity's options panel.
 */
package app.editor;

import android.view.KeyEvent;
import android.view.View;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrPhotoEditOptionsActivity;
import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;

public final class KeyClickListenerF implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int mode;

    public KeyClickListenerF(KeyEvent.Callback target, int mode) {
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
                MarathiTxtEdtrPhotoEditOptionsActivity myPhotoEditActivity = (MarathiTxtEdtrPhotoEditOptionsActivity) target;
                // Toggles the options panel and the editor frame together.
                if (myPhotoEditActivity.optionsPanel.getVisibility() == View.VISIBLE) {
                    // When closing, the panel is hidden, the crop frame is turned off and the
                    // selection is reset to -1, meaning no option is selected.
                    myPhotoEditActivity.optionsPanel.setVisibility(View.GONE);
                    myPhotoEditActivity.cropImageView.setShowFrame(false);
                    myPhotoEditActivity.setSelectedOption(-1);
                } else {
                    // When opening, the other option panels are hidden first so only this panel
                    // shows. The clicked view's id then becomes the selected option.
                    myPhotoEditActivity.hideOptionPanels();
                    myPhotoEditActivity.cropImageView.setShowFrame(true);
                    myPhotoEditActivity.optionsPanel.setVisibility(View.VISIBLE);
                    myPhotoEditActivity.setSelectedOption(view.getId());
                }
                // Both branches end by reapplying currentState, so the image reflects the state
                // after the panel has been shown or hidden.
                myPhotoEditActivity.applyState(myPhotoEditActivity.currentState);
                return;
        }
    }
}

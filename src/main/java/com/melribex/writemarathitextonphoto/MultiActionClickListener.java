/*
 * Click handler where action 0 asks the system to pick an image from external storage through the
 * editor's registered launcher. Code 1 forwards the click to the edit-options activity. Any other
 * code passes the clicked view to the keyboard view.
 */
package com.melribex.writemarathitextonphoto;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public MultiActionClickListener(KeyEvent.Callback target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                MarathiTxtEdtrFinalImageEditActivity editor = ((MarathiTxtEdtrFinalImageEditActivity)this.target);
                try {
                    // ACTION_PICK on the external images URI limits the chooser to gallery images;
                    // the launcher delivers the result to the callback it was registered with.
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    editor.pickImageLauncher.launch(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If launching throws, for example because no app can handle the pick intent,
                    // the exception is printed and the user sees a short "Something Wrong" toast.
                    Toast.makeText(editor, "Something Wrong", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                ((MarathiTxtEdtrPhotoEditOptionsActivity)this.target).onClick(view);
                return;
            default:
                MarathiTxtEdtrKeyboardView.onKeyClick((MarathiTxtEdtrKeyboardView)this.target, view);
        }
    }
}

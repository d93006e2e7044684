package com.melribex.writemarathitextonphoto;

import android.graphics.Bitmap;
import android.view.View;


import app.nativeads.MediaStoreHelper;

/**
 * Save action: it shows the loader and saves a PNG to a new MediaStore URI. The callback takes
 * over from there.
 */
public final class SaveImageClickListener implements View.OnClickListener {
   // 0: final image editor, otherwise: photo edit options
   public final int action;
   public final MarathiTxtEdtrBaseActivity host;

   public SaveImageClickListener(MarathiTxtEdtrBaseActivity host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View v) {
      int action = this.action;
      MarathiTxtEdtrBaseActivity host = this.host;
      switch (action) {
         case 0:
            MarathiTxtEdtrFinalImageEditActivity editor = (MarathiTxtEdtrFinalImageEditActivity)host;
            editor.showLoader(editor);

            try {
               editor.editImageView.save(new ImageEditListener(editor), MediaStoreHelper.createImageUri(editor, Bitmap.CompressFormat.PNG, false));
            } catch (Exception e) {
               // A failure to create the target URI, such as a null MediaStore insert, hides the
               // loader again and saves nothing.
               e.printStackTrace();
               editor.hideLoader();
            }
            break;
         default:
            ((MarathiTxtEdtrPhotoEditOptionsActivity)host).onClick(v);
      }

   }
}

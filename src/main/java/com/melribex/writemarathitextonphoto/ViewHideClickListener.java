/*
 * With action 0, hides the final image editor's background picker container. Any other action
 * hands the click to the photo edit options activity's onClick, so the action must match the
 * host's class for the cast to succeed.
 */
package com.melribex.writemarathitextonphoto;

import android.view.View;

public final class ViewHideClickListener implements View.OnClickListener {
   // 0: final image editor, otherwise: photo edit options
   public final int action;
   public final MarathiTxtEdtrBaseActivity host;

   public ViewHideClickListener(MarathiTxtEdtrBaseActivity host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View v) {
      switch (this.action) {
         case 0:
            ((MarathiTxtEdtrFinalImageEditActivity)this.host).backgroundPickerContainer.setVisibility(View.GONE);
            break;
         default:
            ((MarathiTxtEdtrPhotoEditOptionsActivity)this.host).onClick(v);
      }

   }
}

/*
 * Reacts to a tap according to action. With 0 the host is taken as the final image editor: its
 * color picker container is hidden and any text being edited is cleared. Any other value passes
 * the click to the photo edit options activity's onClick. The action must match the host's real
 * class, since each branch casts host.
 */
package com.melribex.writemarathitextonphoto;

import android.view.View;

public final class FinalEditCloseClickListener implements View.OnClickListener {
   // 0: final image editor, otherwise: photo edit options
   public final int action;
   public final MarathiTxtEdtrBaseActivity host;

   public FinalEditCloseClickListener(MarathiTxtEdtrBaseActivity host, int action) {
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
            editor.colorPickerContainer.setVisibility(View.GONE);
            if (editor.editingText != null) {
               editor.editingText = null;
            }
            break;
         default:
            ((MarathiTxtEdtrPhotoEditOptionsActivity)host).onClick(v);
      }

   }
}

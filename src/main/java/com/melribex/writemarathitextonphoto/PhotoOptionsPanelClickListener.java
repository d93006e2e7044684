/*
 * Handles a tap by action. With 0 it clicks the final image editor's closeColorPickerButton, so
 * that button's own listener does the work. Otherwise it toggles the photo edit options panel:
 * closing it selects -1, and opening it resets the crop view to a frameless FIT_IMAGE layout,
 * hides the other option panels, shows this one and marks the tapped view's id as selected.
 */
package com.melribex.writemarathitextonphoto;

import android.view.View;

import com.melribex.writemarathitextonphoto.cropview.MarathiTxtEdtrCropImageView;

public final class PhotoOptionsPanelClickListener implements View.OnClickListener {
   // 0: final image editor, otherwise: photo edit options
   public final int action;
   public final MarathiTxtEdtrBaseActivity host;

   public PhotoOptionsPanelClickListener(MarathiTxtEdtrBaseActivity host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View v) {
      int action = this.action;
      MarathiTxtEdtrBaseActivity host = this.host;
      switch (action) {
         case 0:
            ((MarathiTxtEdtrFinalImageEditActivity)host).closeColorPickerButton.performClick();
            break;
         default:
            MarathiTxtEdtrPhotoEditOptionsActivity options = (MarathiTxtEdtrPhotoEditOptionsActivity)host;
            if (options.optionsPanel.getVisibility() == View.VISIBLE) {
               options.optionsPanel.setVisibility(View.GONE);
               options.setSelectedOption(-1);
            } else {
               options.cropImageView.setShowFrame(false);
               options.cropImageView.setCropMode(MarathiTxtEdtrCropImageView.CropMode.FIT_IMAGE);
               options.cropImageView.requestLayout();
               // hideOptionPanels is called before optionsPanel is made visible, so this panel
               // ends up shown whatever hideOptionPanels does to it.
               options.hideOptionPanels();
               options.optionsPanel.setVisibility(View.VISIBLE);
               options.setSelectedOption(v.getId());
            }
      }

   }
}

/*
 * Handles a tap by action. With 0 it clicks the final image editor's closeBackgroundPickerButton;
 * otherwise it shows or hides effectRecyclerView of the photo edit options activity. Showing the
 * list first turns off the crop frame, switches to FIT_IMAGE, requests a layout and hides the
 * other option panels. It then makes the list visible and selects the tapped view's id.
 */
package com.melribex.writemarathitextonphoto;

import android.view.View;

import com.melribex.writemarathitextonphoto.cropview.MarathiTxtEdtrCropImageView;

public final class PhotoOptionsToggleClickListener implements View.OnClickListener {
   // 0: final image editor, otherwise: photo edit options
   public final int action;
   public final MarathiTxtEdtrBaseActivity host;

   public PhotoOptionsToggleClickListener(MarathiTxtEdtrBaseActivity host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View v) {
      int action = this.action;
      MarathiTxtEdtrBaseActivity host = this.host;
      switch (action) {
         case 0:
            ((MarathiTxtEdtrFinalImageEditActivity)host).closeBackgroundPickerButton.performClick();
            break;
         default:
            MarathiTxtEdtrPhotoEditOptionsActivity options = (MarathiTxtEdtrPhotoEditOptionsActivity)host;
            // A selection of -1 clears the highlighted option.
            if (options.effectRecyclerView.getVisibility() == View.VISIBLE) {
               options.effectRecyclerView.setVisibility(View.GONE);
               options.setSelectedOption(-1);
            } else {
               options.cropImageView.setShowFrame(false);
               options.cropImageView.setCropMode(MarathiTxtEdtrCropImageView.CropMode.FIT_IMAGE);
               options.cropImageView.requestLayout();
               // Other panels are hidden before the list is shown, so this order leaves
               // effectRecyclerView visible.
               options.hideOptionPanels();
               options.effectRecyclerView.setVisibility(View.VISIBLE);
               options.setSelectedOption(v.getId());
            }
      }

   }
}

/*
 * Hides the loader, puts the bitmap carried by its SaveBitmapTask into the crop view and requests
 * a layout. SaveBitmapTask posts it to uiHandler after saveBitmap returns normally.
 */
package com.melribex.writemarathitextonphoto;

public final class ShowBitmapUiRunnable implements Runnable {
   public final SaveBitmapTask task;

   public ShowBitmapUiRunnable(SaveBitmapTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      SaveBitmapTask task = this.task;
      ScaleImageRunnable scaler = task.runnable;
      MarathiTxtEdtrPhotoEditOptionsActivity activity = scaler.loader.activity;
      activity.hideLoader();
      task.runnable.loader.activity.cropImageView.setImageBitmap(task.bitmap);
      task.runnable.loader.activity.cropImageView.requestLayout();
   }
}

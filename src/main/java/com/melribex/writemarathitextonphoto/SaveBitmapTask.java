/*
 * Runs FileUtils.saveBitmap with the activity's maxImageSize on the given bitmap, then posts a
 * ShowBitmapUiRunnable to the activity's uiHandler. Any exception is printed and a
 * HideLoaderRunnable is posted instead, so on either path the loader that ScaleImageRunnable
 * showed is hidden through uiHandler.
 */
package com.melribex.writemarathitextonphoto;

import android.graphics.Bitmap;

import utils.FileUtils;

public final class SaveBitmapTask implements Runnable {
   public final ScaleImageRunnable runnable;
   public final Bitmap bitmap;

   public SaveBitmapTask(ScaleImageRunnable runnable, Bitmap bitmap) {
      this.runnable = runnable;
      this.bitmap = bitmap;
   }

   @Override
   public final void run() {
      ScaleImageRunnable runnable = this.runnable;

      try {
         FileUtils.saveBitmap(runnable.loader.activity.maxImageSize, bitmap);
         runnable.loader.activity.uiHandler.post(new ShowBitmapUiRunnable(this));
      } catch (Exception e) {
         e.printStackTrace();
         runnable.loader.activity.uiHandler.post(new HideLoaderRunnable(this));
      }

   }
}

/*
 * Applies the queued bitmap and filter of an ImageRequestBuilder and shows the result in the crop
 * view when it fits within maxImageSize. A larger result shows the loader and is handed to a
 * SaveBitmapTask on the activity's executor.
 */
package com.melribex.writemarathitextonphoto;

import android.graphics.Bitmap;

import n4.ImageRequestBuilder;

public final class ScaleImageRunnable implements Runnable {
   public final FilterImageLoader loader;
   public final ImageRequestBuilder builder;

   public ScaleImageRunnable(FilterImageLoader loader, ImageRequestBuilder builder) {
      this.loader = loader;
      this.builder = builder;
   }

   @Override
   public final void run() {
      ImageRequestBuilder builder = this.builder;
      Bitmap result = builder.apply(builder.bitmap);
      // Both sides must be within the limit. With maxImageSize 1080, a 1200 by 900 result fails on
      // width and takes the background path.
      if (result.getHeight() <= this.loader.activity.maxImageSize && result.getWidth() <= this.loader.activity.maxImageSize) {
         this.loader.activity.cropImageView.setImageBitmap(result);
         this.loader.activity.cropImageView.requestLayout();
      } else {
         // Oversized results are handled in the background behind the loader
         MarathiTxtEdtrBaseActivity host = this.loader.activity;
         host.showLoader(host);
         this.loader.activity.executor.submit(new SaveBitmapTask(this, result));
      }
   }
}

/*
 * Hides the loader of the activity reached through the task's ScaleImageRunnable and its
 * FilterImageLoader; SaveBitmapTask posts this when saving throws.
 */
package com.melribex.writemarathitextonphoto;

public final class HideLoaderRunnable implements Runnable {
   public final SaveBitmapTask task;

   public HideLoaderRunnable(SaveBitmapTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      this.task.runnable.loader.activity.hideLoader();
   }
}

/*
 * Prepares the preview of one filter by wrapping the activity's source bitmap in an
 * ImageRequestBuilder. It enqueues a request for that bitmap when one exists, then a request for
 * the filter chosen by position. It then posts a ScaleImageRunnable to the activity's uiHandler to
 * apply them and show the result.
 */
package com.melribex.writemarathitextonphoto;

import android.graphics.Bitmap;

import n4.BitmapRequest;
import n4.FilterRequest;
import n4.ImageRequestBuilder;
import n4.ImageRequestQueue;
import filter.ImageFilter;
import app.editor.FilterLibrary;

public final class FilterImageLoader implements Runnable {
   public final MarathiTxtEdtrPhotoEditOptionsActivity activity;
   public final int position;

   public FilterImageLoader(MarathiTxtEdtrPhotoEditOptionsActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   @Override
   public final void run() {
      MarathiTxtEdtrPhotoEditOptionsActivity activity = this.activity;
      ImageRequestBuilder builder = new ImageRequestBuilder(activity);
      Bitmap source = activity.sourceBitmap;
      builder.bitmap = source;
      ImageRequestQueue queue = builder.queue;
      if (source != null) {
         queue.enqueue(new BitmapRequest(queue, source));
      }

      // position must lie within the adapter's effects list, or get throws
      // IndexOutOfBoundsException.
      FilterLibrary.FilterType type = activity.effectAdapter.effects.get(this.position);
      ImageFilter filter = FilterLibrary.createFilter(activity.effectAdapter.context, type);
      builder.filter = filter;
      queue.enqueue(new FilterRequest(queue, filter));
      activity.uiHandler.post(new ScaleImageRunnable(this, builder));
   }
}

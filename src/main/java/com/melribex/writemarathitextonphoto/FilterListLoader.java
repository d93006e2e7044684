/*
 * Loads the editing screen's data: it decodes the picked image into the activity's sourceBitmap,
 * builds a list of 23 named filter types and a sample bitmap, and creates the ImageEffectAdapter
 * from them. Everything that touches views then runs through runOnUiThread: attaching the adapter,
 * starting a CropImageTask on the crop view's executor, showing the source bitmap and hiding the
 * loader. sourceBitmap and effectAdapter are written before that runnable is queued, and
 * FilterImageLoader later reads both.
 */
package com.melribex.writemarathitextonphoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.melribex.writemarathitextonphoto.cropview.MarathiTxtEdtrCropImageView;

import utils.FileUtils;
import app.editor.FilterLibrary;
import app.ui.ImageEffectAdapter;
import y2.CropImageTask;

public final class FilterListLoader implements Runnable {
   public final MarathiTxtEdtrPhotoEditOptionsActivity activity;

   public FilterListLoader(MarathiTxtEdtrPhotoEditOptionsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      var activity = this.activity;
      // The decode is bounded by maxImageSize, the same limit ScaleImageRunnable checks filtered
      // results against.
      activity.sourceBitmap = FileUtils.decodeBitmap(activity.getApplicationContext(), activity.imageUri, activity.maxImageSize);
      // Each add pairs a label with a FilterType, and the adapter receives builder.types in this
      // order. Default comes first at 0 and the lookup filter last at 22.
      var builder = new FilterLibrary.FilterListBuilder();
      builder.add("Default", FilterLibrary.FilterType.DEFAULT);
      builder.add("1977", FilterLibrary.FilterType.I_1977);
      builder.add("Amaro", FilterLibrary.FilterType.I_AMARO);
      builder.add("Brannan", FilterLibrary.FilterType.I_BRANNAN);
      builder.add("Earlybird", FilterLibrary.FilterType.I_EARLYBIRD);
      builder.add("Hefe", FilterLibrary.FilterType.I_HEFE);
      builder.add("Hudson", FilterLibrary.FilterType.I_HUDSON);
      builder.add("Inkwell", FilterLibrary.FilterType.I_INKWELL);
      builder.add("Lomo", FilterLibrary.FilterType.I_LOMO);
      builder.add("LordKelvin", FilterLibrary.FilterType.I_LORDKELVIN);
      builder.add("Nashville", FilterLibrary.FilterType.I_NASHVILLE);
      builder.add("Rise", FilterLibrary.FilterType.I_RISE);
      builder.add("Sierra", FilterLibrary.FilterType.I_SIERRA);
      builder.add("sutro", FilterLibrary.FilterType.I_SUTRO);
      builder.add("Toaster", FilterLibrary.FilterType.I_TOASTER);
      builder.add("Valencia", FilterLibrary.FilterType.I_VALENCIA);
      builder.add("Walden", FilterLibrary.FilterType.I_WALDEN);
      builder.add("Xproll", FilterLibrary.FilterType.I_XPROII);
      builder.add("Contrast", FilterLibrary.FilterType.CONTRAST);
      builder.add("Brightness", FilterLibrary.FilterType.BRIGHTNESS);
      builder.add("Vignette", FilterLibrary.FilterType.VIGNETTE);
      builder.add("ToneCurve", FilterLibrary.FilterType.TONE_CURVE);
      builder.add("Lookup (Amatorka)", FilterLibrary.FilterType.LOOKUP_AMATORKA);
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.outHeight = 56;
      options.outWidth = 56;
      // The sample drawable is decoded once here and handed to the adapter together with the type
      // list.
      Bitmap sample = BitmapFactory.decodeResource(activity.getResources(), R.drawable.filter_sample, options);
      activity.effectAdapter = new ImageEffectAdapter(activity, builder.types, activity, sample);
      activity.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            MarathiTxtEdtrPhotoEditOptionsActivity activity = FilterListLoader.this.activity;
            activity.effectRecyclerView.setAdapter(activity.effectAdapter);
            activity.effectRecyclerView.setItemViewCacheSize(activity.effectAdapter.getItemCount());
            MarathiTxtEdtrCropImageView cropView = activity.cropImageView;
            Uri uri = activity.imageUri;
            // The crop task gets the image URI and the activity's cropCallback, and it runs on the
            // crop view's own executor rather than in this runnable.
            CropImageTask task = new CropImageTask(cropView, uri, activity.cropCallback);
            cropView.executor.submit(task);
            // The decoded sourceBitmap is shown directly, and the loader is hidden last, once the
            // list and image are in place.
            activity.cropImageView.setImageBitmap(activity.sourceBitmap);
            activity.hideLoader();
         }
      });
   }
}

/*
 * Loads the image at the final-image activity's outputUri into its preview view. The file lookup
 * and decoding run on whatever thread runs this task, and the view update and hiding of the loader
 * are posted to the activity's handler. The loader is hidden both on success and when no file is
 * found.
 */
package com.melribex.writemarathitextonphoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class ImageSaveTask implements Runnable {
    public final MarathiTxtEdtrFinalImageActivity activity;

    public ImageSaveTask(MarathiTxtEdtrFinalImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MarathiTxtEdtrFinalImageActivity finalImageActivity = this.activity;
        try {
            final File file = FileUtils.getFile(finalImageActivity, finalImageActivity.outputUri);
            // With no file, the exception is caught below, where the loader is hidden too.
            if (file == null) {
                throw new FileNotFoundException("Invalid File");
            } else {
                // decodeFile returns null when the file can't be decoded, and the preview is then
                // set to null.
                final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                finalImageActivity.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageSaveTask.this.activity.ivPrevImage.setImageBitmap(bitmap);
                        ImageSaveTask.this.activity.hideLoader();
                    }
                });
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            finalImageActivity.handler.post(finalImageActivity::hideLoader);
        }
    }
}

/*
 * Builds the gallery's item list on a background thread. It lists the app's folder under the
 * public Pictures directory and wraps each entry except temp as a GalleryItem. It then inserts
 * empty marker items and posts a UiUpdater to the main handler. The list passed in is filled in
 * place, and UiUpdater later reads it through this task's list field.
 */
package com.melribex.writemarathitextonphoto;

import android.os.Environment;

import models.GalleryItem;
import utils.DebugLog;

import java.io.File;
import java.util.ArrayList;

public final class LoadFilesTask implements Runnable {
    public final ArrayList list;
    public final MarathiTxtEdtrGalleryActivity activity;

    public LoadFilesTask(MarathiTxtEdtrGalleryActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void run() {
        ArrayList list = this.list;
        MarathiTxtEdtrGalleryActivity galleryActivity = this.activity;
        // The folder name is the app_name string with its spaces removed; mkdirs creates the
        // folder on first run.
        File dirFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), galleryActivity.getResources().getString(R.string.app_name).replace(" ", ""));
        if (!dirFile.exists()) dirFile.mkdirs();
        String directoryPath = dirFile.getAbsolutePath();
        File file = new File(directoryPath);
        DebugLog.log("----------------------------------------");
        try {
            // list() returns null when the path can't be read as a directory, and the list is then
            // left without file items.
            String[] names = file.list();
            if (names != null) {
                for (String name : names) {
                    if (!name.equals("temp")) {
                        DebugLog.log("File :: " + name);
                        list.add(new GalleryItem(new File(file, name)));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty items mark ad slots: one after the first row block, then one after every further block.
        GalleryItem item = new GalleryItem();
        final int fesRow = 6;
        final int nesRow = 8;
        if (list.size() > fesRow) {
            list.add(fesRow, item);
            // Example with 30 files: the first marker brings the list to 31, so bannerCount =
            // round(25 / 2 / 8) = round(1.5625) = 2.
            int bannerCount = Math.round((list.size() - fesRow) / (2 * 1.0f) / (nesRow * 1.0f));
            for (int i = 1; i <= bannerCount; i++) {
                // The + i steps past the i markers already inserted. With 30 files, i = 1 gives 16
                // + 6 + 1 = 23, which is inserted since 23 < 31. Then i = 2 gives 40, which is not
                // below 32, so it is skipped.
                int index = (i * nesRow * 2) + fesRow + i;
                if (index < list.size()) {
                    list.add(index, item);
                }
            }
            // Compares by identity against the single marker object that every slot shares.
            if (list.get(list.size() - 1) == item) {
                list.remove(list.size() - 1);
            }
        }
        DebugLog.log("----------------------------------------");
        galleryActivity.mainHandler.post(new UiUpdater(this));
    }
}

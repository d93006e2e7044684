/*
 * Runs on the main thread after LoadFilesTask. It hides the loader and binds the finished list to
 * the gallery grid.
 */
package com.melribex.writemarathitextonphoto;

import android.view.View;

import app.ui.GalleryAdapter;

import java.util.ArrayList;

public final class UiUpdater implements Runnable {
    public final LoadFilesTask loader;

    public UiUpdater(LoadFilesTask loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        LoadFilesTask task = this.loader;
        task.activity.hideLoader();
        MarathiTxtEdtrGalleryActivity activity = task.activity;
        ArrayList list = task.list;
        // A new adapter for each load, built on the same list object the task filled.
        activity.adapter = new GalleryAdapter(activity, list, activity);
        activity.recyclerView.setAdapter(activity.adapter);
        // The view cache size equals the item count, so scrolled-off item views can stay cached up
        // to that count instead of being rebound.
        activity.recyclerView.setItemViewCacheSize(activity.adapter.getItemCount());
        // With no files the list is empty, because markers are added only when there are more than
        // six items.
        if (list.isEmpty()) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else activity.emptyView.setVisibility(View.INVISIBLE);
    }
}

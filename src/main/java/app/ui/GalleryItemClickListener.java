package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrFinalImageActivity;
import com.melribex.writemarathitextonphoto.MarathiTxtEdtrGalleryActivity;

import models.GalleryItem;

/**
 * Opens the tapped photo on the final image screen through the gallery's resultLauncher, so a
 * delete there makes the gallery reload.
 */
public final class GalleryItemClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final GalleryItem item;

    public GalleryItemClickListener(GalleryAdapter adapter, GalleryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        MarathiTxtEdtrGalleryActivity activity = (MarathiTxtEdtrGalleryActivity) adapter.context;
        Intent intent = new Intent(activity, MarathiTxtEdtrFinalImageActivity.class);
        intent.putExtra("outputUri", Uri.fromFile(item.file));
        // Back from there only finishes, returning to this gallery, and leaving may show an
        // interstitial.
        intent.putExtra("from_gallery", true);
        intent.putExtra("showAd", true);
        activity.resultLauncher.launch(intent);
    }
}

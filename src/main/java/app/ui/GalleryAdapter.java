/*
 * Binds gallery entries into a RecyclerView where each entry's type field picks its row: 1021
 * gives a native ad slot, anything else a photo. Photo rows load the entry's file with Glide and
 * get a GalleryItemClickListener holding the adapter and item. Ad rows are handed to a
 * CombinedNativeAdLoader.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melribex.writemarathitextonphoto.MarathiTxtEdtrGalleryActivity;
import com.melribex.writemarathitextonphoto.R;

import models.GalleryItem;
import app.nativeads.CombinedNativeAdLoader;
import app.nativeads.NativeAdViewHolder;

import java.util.ArrayList;

public final class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<GalleryItem> items;
    public final GalleryHost host;
    public interface GalleryHost {
    }

    /**
     * The list is kept by reference, so the caller and the adapter share it, and the caller's
     * changes need a notify call before they show.
     */
    public GalleryAdapter(@NonNull MarathiTxtEdtrGalleryActivity context,
                          @NonNull ArrayList<GalleryItem> items,
                          @NonNull MarathiTxtEdtrGalleryActivity host) {
        this.context = context;
        this.items = items;
        this.host = host;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 1021 is a native ad row
        return viewType == 1021
                ? new NativeAdViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marathitxtedtrrcv_native_ad_layout_item, parent, false))
                : new GalleryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marathitxtedtrrcv_gallery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is read before the type check, so the position must be valid even for ad rows.
        GalleryItem item = items.get(position);
        int type = getItemViewType(position);

        if (type == 1021) {
            // The loader is built around the row's container and not kept, and ad rows get no
            // click listener.
            new CombinedNativeAdLoader(context, LayoutInflater.from(context),
                    ((NativeAdViewHolder) holder).adContainer);
            return;
        }

        GalleryViewHolder vh = (GalleryViewHolder) holder;

        Glide.with(context)
                .load(item.file)
                .into(vh.photoView);

        // A new listener on each bind means a recycled view always acts on the item it now shows.
        vh.photoView.setOnClickListener(new GalleryItemClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value drives both view creation and binding, so an item's type must stay fixed
        // while the item is shown.
        return items.get(position).type;
    }

    // ========================= VIEW HOLDERS =========================
    public final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photoView;

        public GalleryViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.ivPhoto);
        }
    }
}

/*
 * Shows stickers as image rows, each loaded by Glide from pathPrefix plus the sticker's name. A
 * tap builds the same joined path in StickerClickListener and passes it to the StickerListener
 * given at construction. The prefix and names must therefore form a location that both Glide and
 * the listener can use.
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
import com.melribex.writemarathitextonphoto.R;

public final class StickerAdapter extends RecyclerView.Adapter {
    public interface StickerListener {
        /**
         * Receives the full path with the prefix already joined to the name, not the bare name.
         */
        void onStickerSelected(String path);
    }

    public final Context context;
    public final String[] stickerNames;
    public final String pathPrefix;
    public final StickerListener listener;

    public StickerAdapter(@NonNull Context context,
                          @NonNull String[] stickerNames,
                          @NonNull String pathPrefix,
                          @NonNull StickerListener listener) {
        this.context = context;
        this.stickerNames = stickerNames;
        this.pathPrefix = pathPrefix;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.marathitxtedtrrcv_sticker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder vh = (StickerViewHolder) holder;
        // Plain string concatenation adds no separator, so the prefix must end with one, for
        // example "stickers/" with "a.png" gives "stickers/a.png".
        final String name = stickerNames[position];
        Glide.with(context).load(pathPrefix + name).into(vh.stickerImage);
        vh.stickerImage.setOnClickListener(new StickerClickListener(this, name));
    }

    @Override
    public int getItemCount() {
        return stickerNames.length;
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView stickerImage;
        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            stickerImage = itemView.findViewById(R.id.ivSticker);
        }
    }
}

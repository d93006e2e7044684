/*
 * Binds a RecyclerView of asset background images. Each name in the array becomes an asset URI,
 * Glide draws that URI into the row's image, and a click passes the same URI to the listener. The
 * array is used as given, so its order is the on-screen order.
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

/**
 * Shows the images of the assets folder "backgrounds"; a tap hands the listener the picked
 * image's asset URI.
 */
public final class BackgroundPickerAdapter extends RecyclerView.Adapter<BackgroundPickerAdapter.BackgroundViewHolder> {
    public interface BackgroundPickListener {
        void onBackgroundPicked(String path);
    }

    public static final String PATH_PREFIX = "file:///android_asset/backgrounds/";

    public final Context context;
    public final String[] backgroundNames;
    public final BackgroundPickListener listener;

    public BackgroundPickerAdapter(@NonNull Context context,
                                   @NonNull String[] backgroundNames,
                                   @NonNull BackgroundPickListener listener) {
        this.context = context;
        this.backgroundNames = backgroundNames;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.marathitxtedtrrcv_background_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
        final String path = PATH_PREFIX + backgroundNames[position];
        Glide.with(context).load(path).into(holder.backgroundImage);
        // The click is set on the image rather than the whole row, and it is replaced on each
        // bind, so a recycled holder reports the path of its new position.
        holder.backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackgroundPicked(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per name; an empty array shows no rows.
        return backgroundNames.length;
    }

    public static final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public final ImageView backgroundImage;

        public BackgroundViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.ivBackgroundItem);
        }
    }
}

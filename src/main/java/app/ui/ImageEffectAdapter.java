/*
 * Shows each filter as a thumbnail of the same source bitmap with that filter applied, and tracks
 * which thumbnail is selected. Binding sets the row's filter on one shared ImageRequestBuilder,
 * created on first use, and applies it to the source bitmap. The selected index and holder are
 * shared with ImageEffectClickListener, which moves them on tap. Position 0 becomes selected the
 * first time it binds while nothing is selected.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrPhotoEditOptionsActivity;
import com.melribex.writemarathitextonphoto.R;

import java.util.LinkedList;
import java.util.List;

import n4.FilterRequest;
import n4.ImageRequestBuilder;
import app.editor.FilterLibrary;

public final class ImageEffectAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<FilterLibrary.FilterType> effects;
    /**
     * Created on the first bind and reused after that, with its filter replaced before each apply.
     */
    public ImageRequestBuilder filterProcessor;
    public final Bitmap sourceBitmap;
    public final EditorHost host;
    public interface EditorHost { }

    /* selection state */
    public int selectedPosition = -1;
    /**
     * Holders are recycled, so this one may now show another position, which is why its position
     * is checked against selectedPosition before it is restyled.
     */
    public EffectViewHolder selectedHolder = null;

    public ImageEffectAdapter(@NonNull MarathiTxtEdtrPhotoEditOptionsActivity context,
                              @NonNull LinkedList<FilterLibrary.FilterType> effects,
                              @NonNull MarathiTxtEdtrPhotoEditOptionsActivity host,
                              @NonNull Bitmap sourceBitmap) {
        this.context = context;
        this.host = host;
        this.effects = effects;
        this.sourceBitmap = sourceBitmap;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EffectViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marathitxtedtrrcv_image_effect_item, parent, false));
    }

    @Override
    public int getItemCount() { return effects.size(); }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EffectViewHolder eh = (EffectViewHolder) holder;
        ImageEffectAdapter adapter = eh.adapter;

        // While nothing is selected, binding position 0 selects it, so the first filter shows a
        // border without a tap.
        if (eh.adapter.selectedPosition == -1 && eh.getAdapterPosition() == 0) {
            eh.adapter.selectedPosition = eh.getAdapterPosition();
            eh.adapter.selectedHolder = eh;
        }

        // The unfiltered bitmap is shown first and is replaced by the filtered result below.
        eh.effectImage.setImageBitmap(adapter.sourceBitmap);

        final FilterLibrary.FilterType type = adapter.effects.get(eh.getAdapterPosition());

        if (adapter.filterProcessor == null) {
            adapter.filterProcessor = new ImageRequestBuilder(adapter.context.getApplicationContext());
        }
        // The shared processor gets this row's filter just before apply, so the returned bitmap
        // matches the row.
        adapter.filterProcessor.filter =FilterLibrary.createFilter(adapter.context.getApplicationContext(),type);
        adapter.filterProcessor.queue.enqueue(new FilterRequest(adapter.filterProcessor.queue,adapter.filterProcessor.filter));

        // apply filter to bitmap
        Bitmap filteredBitmap = adapter.filterProcessor.apply(adapter.sourceBitmap);
        eh.effectImage.setImageBitmap(filteredBitmap);

        eh.effectImage.setOnClickListener(new ImageEffectClickListener(eh));

        // Both branches set the background, since a recycled holder may still carry an earlier
        // row's border.
        if (eh.adapter.selectedPosition == eh.getAdapterPosition())
            eh.container.setBackgroundResource(R.drawable.border);
        else
            eh.container.setBackgroundResource(0);
    }

    // ========================= VIEW HOLDER =========================
    public final class EffectViewHolder extends RecyclerView.ViewHolder {
        public final ImageView effectImage;
        public final RelativeLayout container;
        /**
         * Lets the click listener reach the selection state through the holder.
         */
        public final ImageEffectAdapter adapter = ImageEffectAdapter.this;
        public EffectViewHolder(@NonNull View itemView) {
            super(itemView);
            effectImage = itemView.findViewById(R.id.gpuImageView);
            container   = itemView.findViewById(R.id.itemRecyclerContainer);
        }
    }
}

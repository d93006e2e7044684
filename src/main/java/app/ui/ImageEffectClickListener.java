/*
 * Handles a tap on a filter thumbnail. It moves the selection border to the tapped row and submits
 * a FilterImageLoader for that position to the editing activity's executor.
 */
package app.ui;

import android.view.View;

import com.melribex.writemarathitextonphoto.FilterImageLoader;
import com.melribex.writemarathitextonphoto.MarathiTxtEdtrPhotoEditOptionsActivity;
import com.melribex.writemarathitextonphoto.R;

public final class ImageEffectClickListener implements View.OnClickListener {
    public final ImageEffectAdapter.EffectViewHolder holder;
    public ImageEffectClickListener(ImageEffectAdapter.EffectViewHolder holder) { this.holder = holder; }

    @Override
    public void onClick(View v) {
        ImageEffectAdapter adapter = holder.adapter;
        // Restyling happens only when the selection changes. A repeated tap on the selected row
        // skips it but still submits the loader again.
        if (adapter.selectedPosition != holder.getAdapterPosition()) {
            adapter.selectedPosition = holder.getAdapterPosition();
            if (adapter.selectedHolder != null) {
                if (adapter.selectedHolder.adapter.selectedPosition ==
                        adapter.selectedHolder.getAdapterPosition())
                    adapter.selectedHolder.container.setBackgroundResource(R.drawable.border);
                else
                    adapter.selectedHolder.container.setBackgroundResource(0);
            }
            holder.container.setBackgroundResource(R.drawable.border);
        }
        adapter.selectedHolder = holder;

        final int position = holder.getAdapterPosition();

        // The host stored in the adapter is cast back to the activity to reach its executor, so
        // the loader is handed to the executor instead of running inside onClick.
        MarathiTxtEdtrPhotoEditOptionsActivity activity = ((MarathiTxtEdtrPhotoEditOptionsActivity) adapter.host);
        activity.executor.submit(new FilterImageLoader(activity, position));
    }
}

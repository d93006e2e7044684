/*
 * Looks up the nativeAdContainer layout once when the holder is created, so binding code can reuse
 * it for every item shown in this holder.
 */
package app.nativeads;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melribex.writemarathitextonphoto.R;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout adContainer;

    public NativeAdViewHolder(@NonNull View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.nativeAdContainer);
    }
}

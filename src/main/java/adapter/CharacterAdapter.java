package adapter;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrAddTextActivity;
import com.melribex.writemarathitextonphoto.R;

/**
 * Font strip of the add-text screen: one row per entry of the font array, each showing the sample
 * text in that font. A tap makes the font the activity's fontRes and the input's typeface.
 */
public final class CharacterAdapter extends RecyclerView.Adapter<CharacterAdapter.FontViewHolder> {
    public final MarathiTxtEdtrAddTextActivity activity;
    public final String sample;
    public final TypedArray fonts;
    public final OnCharacterClickListener listener;

    /** Marker for the screen that owns the strip; the adapter applies the pick itself. */
    public interface OnCharacterClickListener { }

    public CharacterAdapter(@NonNull MarathiTxtEdtrAddTextActivity activity, @NonNull String sample,
                            @NonNull TypedArray fonts, @NonNull OnCharacterClickListener listener) {
        this.activity = activity;
        this.sample = sample;
        this.fonts = fonts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.marathitxtedtrrcv_font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        int fontRes = fonts.getResourceId(position, -1);
        holder.sampleText.setText(sample);
        holder.sampleText.setTypeface(ResourcesCompat.getFont(activity, fontRes));
        holder.itemView.setOnClickListener(v -> {
            activity.fontRes = fontRes;
            activity.textInput.setTypeface(ResourcesCompat.getFont(activity, fontRes));
        });
    }

    @Override
    public int getItemCount() {
        return fonts.length();
    }

    public static final class FontViewHolder extends RecyclerView.ViewHolder {
        public final TextView sampleText;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            sampleText = (TextView) itemView;
        }
    }
}

/*
 * Drives the quote screen's category list from a single ArrayList in which each item's type
 * decides its row. Type 1021 items get a NativeAdViewHolder, and each bind passes its adContainer
 * to a new CombinedNativeAdLoader. Every other type gets a text row showing the category name.
 * Clicking a category sets the activity's titleView and submits a QuoteListLoader for that
 * category to the activity's executor, so the loading is left to that executor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrQuoteActivity;
import com.melribex.writemarathitextonphoto.QuoteListLoader;
import com.melribex.writemarathitextonphoto.R;

import d3.CategoryItem;
import app.nativeads.CombinedNativeAdLoader;
import app.nativeads.NativeAdViewHolder;

import java.util.ArrayList;

/**
 * Lists the quote categories with native ad rows mixed in; a tap on a category loads its quotes
 * and shows its name as the title.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MarathiTxtEdtrQuoteActivity activity;
    public final ArrayList<CategoryItem> categories;
    public final CategoryAdapterListener listener;

    /**
     * Declares no methods; the constructor takes the quote activity itself as the listener.
     */
    public interface CategoryAdapterListener { }

    public CategoryAdapter(@NonNull MarathiTxtEdtrQuoteActivity activity,
                           @NonNull ArrayList<CategoryItem> categories,
                           @NonNull MarathiTxtEdtrQuoteActivity listener) {
        this.activity = activity;
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 1021 is a native ad row
        if (viewType == 1021) {
            return new NativeAdViewHolder(LayoutInflater.from(activity)
                    .inflate(R.layout.marathitxtedtrrcv_native_ad_layout_item, parent, false));
        }
        return new CategoryViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.marathitxtedtrrcv_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryItem category = categories.get(position);
        // Ad rows get no click listener and no text: the loader is built with the holder's
        // container and the bind returns at once.
        if (category.type == 1021) {
            new CombinedNativeAdLoader(activity, LayoutInflater.from(activity),
                    ((NativeAdViewHolder) holder).adContainer);
            return;
        }
        CategoryViewHolder vh = (CategoryViewHolder) holder;
        vh.nameText.setText(category.name);
        // category is effectively final, so each click uses the item that was bound at that
        // moment.
        vh.itemView.setOnClickListener(v -> {
            activity.titleView.setText(category.name);
            activity.executor.submit(new QuoteListLoader(activity, category));
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type, which keeps onCreateViewHolder and
        // onBindViewHolder in agreement; any value other than 1021 yields a category row.
        return categories.get(position).type;
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = (TextView) itemView;
        }
    }
}

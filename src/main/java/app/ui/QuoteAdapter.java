/*
 * Fills a RecyclerView with quotes and mixes in native ad rows chosen by each QuoteItem's type.
 * Quote rows show the text, give the share icon a SaveResultCallback and give the whole row a
 * QuoteClickListener. Ad rows get only a CombinedNativeAdLoader built around their container. Both
 * listeners receive the adapter and the quote, and the click listener reaches the activity through
 * the host field.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrQuoteActivity;
import com.melribex.writemarathitextonphoto.R;

import model.QuoteItem;
import app.nativeads.CombinedNativeAdLoader;
import app.nativeads.NativeAdViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class QuoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<QuoteItem> quotes;
    public final QuoteHost host;

    public interface QuoteHost { }

    /**
     * Context and host are the same activity. The quote list is held by reference, so the caller's
     * edits show after a notify call.
     */
    public QuoteAdapter(@NonNull MarathiTxtEdtrQuoteActivity context,
                        @NonNull ArrayList<QuoteItem> quotes,
                        @NonNull MarathiTxtEdtrQuoteActivity host) {
        this.context = context;
        this.quotes = quotes;
        this.host = host;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 1021 is a native ad row
        if (viewType == 1021) {
            return new NativeAdViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.marathitxtedtrrcv_native_ad_layout_item, parent, false));
        }
        return new QuoteViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.marathitxtedtrrcv_quote_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The quote is fetched before the type check, so the position must be valid for ad rows
        // too.
        QuoteItem quote = quotes.get(position);

        if (getItemViewType(position) == 1021) {
            new CombinedNativeAdLoader(context,
                    LayoutInflater.from(context),
                    ((NativeAdViewHolder) holder).adContainer);
            return;
        }

        QuoteViewHolder vh = (QuoteViewHolder) holder;
        vh.quoteText.setText(quote.text);

        // Listeners are recreated on each bind so a recycled row acts on the quote it now shows.
        vh.shareButton.setOnClickListener(new SaveResultCallback(this, quote));
        vh.itemView.setOnClickListener(new QuoteClickListener(this, quote));
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A type of 1021 gives an ad row, and every other value gives a quote row.
        return quotes.get(position).type;
    }

    public final class QuoteViewHolder extends RecyclerView.ViewHolder {
        public final ImageView shareButton;
        public final TextView quoteText;
        public QuoteViewHolder(@NonNull View itemView) {
            super(itemView);
            shareButton = itemView.findViewById(R.id.ivShare);
            quoteText   = itemView.findViewById(R.id.tvQuote);
        }
    }
}

package app.ui;

import android.content.Intent;
import android.view.View;

import model.QuoteItem;

/**
 * Share icon of a quote row: offers the quote's text to other apps through a chooser.
 */
public final class SaveResultCallback implements View.OnClickListener {
    public final QuoteAdapter adapter;
    public final QuoteItem quote;

    public SaveResultCallback(QuoteAdapter adapter, QuoteItem quote) {
        this.adapter = adapter;
        this.quote = quote;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, quote.text);
        adapter.context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}

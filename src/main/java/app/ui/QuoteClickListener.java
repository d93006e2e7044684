/*
 * Returns the tapped quote to whatever started the quote activity. It puts the quote in a result
 * intent under the key "quote", sets RESULT_OK and finishes the activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrQuoteActivity;

import model.QuoteItem;

public final class QuoteClickListener implements View.OnClickListener {
    public final QuoteAdapter host;
    public final QuoteItem quote;

    public QuoteClickListener(QuoteAdapter host, QuoteItem quote) {
        this.host = host;
        this.quote = quote;
    }

    @Override
    public void onClick(View v) {
        MarathiTxtEdtrQuoteActivity activity = (MarathiTxtEdtrQuoteActivity) host.host; // host is the Activity
        Intent i = new Intent();
        i.putExtra("quote", quote);
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }
}

/*
 * Walks the quote screen from its category list into the first category's quotes, whose text comes
 * from the bundled database. StartTest's shared pump waits for each adapter swap. The first test
 * checks the ad rows placed among categories and quotes, and that back first returns to the
 * categories and only then closes. The second starts the screen from the add-text screen's
 * request, shares and picks the last quote, and follows the returned QuoteItem into add text and
 * into the final editor.
 */
package com.melribex.writemarathitextonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.melribex.writemarathitextonphoto.StartTest.pumpUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.ui.QuoteAdapter;
import model.QuoteItem;

@RunWith(RobolectricTestRunner.class)
public class QuoteTest {

    /** Opens the quote screen and the first category, whose quotes come from the bundled database. */
    private static MarathiTxtEdtrQuoteActivity openFirstCategory(Intent intent) throws InterruptedException {
        MarathiTxtEdtrQuoteActivity a = Robolectric.buildActivity(MarathiTxtEdtrQuoteActivity.class, intent).setup().get();
        RecyclerView list = a.recyclerView;
        // Categories load asynchronously, so wait until the list has an adapter with a bound first
        // row.
        pumpUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        // Four categories with an ad row after the first one.
        assertEquals(5, list.getAdapter().getItemCount());
        // View type 1021 marks an ad row; ordinary rows are type 0.
        assertEquals(1021, list.getAdapter().getItemViewType(1));
        TextView first = (TextView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("प्रेरणादायी", first.getText().toString());
        first.performClick();
        // Tapping swaps the list's adapter for a QuoteAdapter; wait for that and for the first
        // quote row to bind.
        pumpUntil(() -> list.getAdapter() instanceof QuoteAdapter && list.findViewHolderForAdapterPosition(0) != null);
        return a;
    }

    private static QuoteAdapter.QuoteViewHolder row(MarathiTxtEdtrQuoteActivity a, int position) {
        // Scrolls first so the row at that position is bound, and idle lets layout run.
        a.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (QuoteAdapter.QuoteViewHolder) a.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void categoryTapListsItsQuotesWithAnAdRowAndBackReturns() throws Exception {
        MarathiTxtEdtrQuoteActivity a = openFirstCategory(new Intent());
        TextView title = a.findViewById(R.id.tvTitle);
        assertEquals("प्रेरणादायी", title.getText().toString());
        // 12 quotes: one ad row after the eighth, none at the end.
        RecyclerView.Adapter<?> quotes = a.recyclerView.getAdapter();
        assertEquals(13, quotes.getItemCount());
        // Quotes fill positions 0 to 7 and 9 to 12 and the ad sits at 8, giving 12 + 1 = 13 items.
        for (int i = 0; i < 13; i++) assertEquals(i == 8 ? 1021 : 0, quotes.getItemViewType(i));
        assertEquals("प्रयत्न करणाऱ्यांची कधीच हार होत नाही.", row(a, 0).quoteText.getText().toString());

        a.onBackPressed();
        // The first back puts the same category adapter instance back and resets the title,
        // without finishing.
        assertSame(a.categoryAdapter, a.recyclerView.getAdapter());
        assertEquals("Category", title.getText().toString());
        assertTrue(!a.isFinishing());
        // The second back, from the categories, closes the screen.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickedQuoteFillsAddTextAndTheEditorAndShareOffersItsText() throws Exception {
        MarathiTxtEdtrAddTextActivity addText = Robolectric.buildActivity(MarathiTxtEdtrAddTextActivity.class).setup().get();
        addText.findViewById(R.id.tvQuote).performClick();
        // The add-text quote button starts the quote screen for a result; its intent is reused so
        // the quote screen runs as that request.
        Intent started = shadowOf(addText).getNextStartedActivityForResult().intent;
        MarathiTxtEdtrQuoteActivity a = openFirstCategory(started);
        // Position 12 holds the twelfth quote because the ad takes position 8; its id is 12.
        QuoteAdapter.QuoteViewHolder last = row(a, 12);
        assertEquals("ज्ञान हीच खरी संपत्ती आहे.", last.quoteText.getText().toString());

        last.shareButton.performClick();
        // Share wraps an ACTION_SEND with the quote text in a chooser.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("ज्ञान हीच खरी संपत्ती आहे.", send.getStringExtra(Intent.EXTRA_TEXT));

        // Tapping the row returns the quote as a parcelable "quote" extra with RESULT_OK and
        // finishes the screen.
        last.itemView.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        QuoteItem picked = shadowOf(a).getResultIntent().getParcelableExtra("quote");
        assertEquals(12, picked.id);
        assertEquals(1, picked.quoteCategoryId);
        assertEquals("ज्ञान हीच खरी संपत्ती आहे.", picked.text);

        // Hands the quote screen's result back to add text as the system would, and add text
        // copies the quote into its text input.
        shadowOf(addText).receiveResult(started, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertEquals(picked.text, addText.textInput.getText().toString());
        MarathiTxtEdtrFinalImageEditActivity e = AddTextTest.editor();
        // The editor's quotes button also starts a quote screen for a result; the text placed from
        // the same result must match the pick.
        e.findViewById(R.id.ivQuotes).performClick();
        assertEquals(picked.text, AddTextTest.placed(e, shadowOf(e).getNextStartedActivityForResult().intent, a).getText());
    }
}

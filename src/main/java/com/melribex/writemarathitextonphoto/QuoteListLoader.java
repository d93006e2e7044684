/*
 * Loads the quotes of one category into QuoteItem objects, spreads empty placeholder items through
 * the list and builds a QuoteAdapter. It then posts the step that attaches the adapter to the
 * RecyclerView through mainHandler. The DatabaseHelper is created on first use and shared through
 * the activity.
 */
package com.melribex.writemarathitextonphoto;

import android.database.Cursor;

import java.util.ArrayList;

import d3.CategoryItem;
import model.QuoteItem;
import app.nativeads.DatabaseHelper;
import app.ui.QuoteAdapter;

public final class QuoteListLoader implements Runnable {
   public final MarathiTxtEdtrQuoteActivity activity;
   public final CategoryItem category;

   public QuoteListLoader(MarathiTxtEdtrQuoteActivity activity, CategoryItem category) {
      this.activity = activity;
      this.category = category;
   }

   @Override
   public final void run() {
      MarathiTxtEdtrQuoteActivity activity = this.activity;
      if (activity.databaseHelper == null) {
         activity.databaseHelper = new DatabaseHelper(activity);
      }

      var db = activity.databaseHelper;
      int categoryId = this.category.id;
      ArrayList quotes = new ArrayList();
      // The category id is passed as a bound argument instead of being joined into the SQL text.
      Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM quotes WHERE quote_categoryid = ?", new String[]{String.valueOf(categoryId)});
      if (cursor != null && cursor.moveToFirst()) {
         int idIndex = cursor.getColumnIndexOrThrow("quote_id");
         int nameIndex = cursor.getColumnIndexOrThrow("quote_name");
         int categoryIndex = cursor.getColumnIndexOrThrow("quote_categoryid");

         do {
            quotes.add(new QuoteItem(cursor.getInt(idIndex), cursor.getInt(categoryIndex), cursor.getString(nameIndex)));
         } while (cursor.moveToNext());
      }
      if (cursor != null) cursor.close();

      // Empty placeholder after the first 8 quotes, then after every 12 more; never as the last item
      QuoteItem placeholder = new QuoteItem();
      byte interval;
      // Eight or fewer quotes get no placeholder at all.
      if (quotes.size() > 8) {
         quotes.add(8, placeholder);
         interval = 12;
         // count estimates how many more placeholders fit. For 30 quotes the list holds 31 items
         // after the first insert, and round(23 / 12.0) gives 2.
         int count = Math.round((quotes.size() - 8) / 12.0F);
         int index = 1;

         while(true) {
            if (index > count) {
               if (quotes.get(quotes.size() - 1) == placeholder) {
                  quotes.remove(quotes.size() - 1);
               }
               break;
            }

            // Adding index counts the placeholders already inserted, so each new one lands after
            // 12 more quotes. For 30 quotes, index 1 gives 8 + 12 + 1 = 21, which is below the
            // size of 31. Index 2 gives 34, which is not below 32, so it is skipped. The quotes
            // then sit at 0 to 7, 9 to 20 and 22 to 31.
            int insertAt = 8 + index * interval + index;
            if (insertAt < quotes.size()) {
               quotes.add(insertAt, placeholder);
            }

            ++index;
         }
      }

      activity.quoteAdapter = new QuoteAdapter(activity, quotes, activity);
      activity.mainHandler.post(new Runnable() {
         @Override
         public final void run() {
            MarathiTxtEdtrQuoteActivity activity = QuoteListLoader.this.activity;
            activity.recyclerView.setAdapter(activity.quoteAdapter);
            activity.recyclerView.setItemViewCacheSize(activity.quoteAdapter.getItemCount());
         }
      });
   }
}

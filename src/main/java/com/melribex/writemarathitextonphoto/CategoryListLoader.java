/*
 * Reads every row of the categories table into CategoryItem objects and builds a CategoryAdapter
 * on the activity. It then posts the step that attaches the adapter to the RecyclerView through
 * the activity's mainHandler. The DatabaseHelper is created on first use and kept on the activity,
 * where QuoteListLoader reuses it.
 */
package com.melribex.writemarathitextonphoto;

import android.database.Cursor;

import java.util.ArrayList;

import d3.CategoryItem;
import app.nativeads.DatabaseHelper;
import app.ui.CategoryAdapter;

public final class CategoryListLoader implements Runnable {
   public final MarathiTxtEdtrQuoteActivity activity;

   public CategoryListLoader(MarathiTxtEdtrQuoteActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      MarathiTxtEdtrQuoteActivity activity = this.activity;
      if (activity.databaseHelper == null) {
         activity.databaseHelper = new DatabaseHelper(activity);
      }

      var db = activity.databaseHelper;
      ArrayList categories = new ArrayList();
      Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM categories", null);
      // A null cursor or zero rows leaves the list empty.
      if (cursor != null && cursor.moveToFirst()) {
         int idIndex = cursor.getColumnIndexOrThrow("categoryid");
         int nameIndex = cursor.getColumnIndexOrThrow("categoryname");

         do {
            categories.add(new CategoryItem(cursor.getInt(idIndex), cursor.getString(nameIndex)));
         } while (cursor.moveToNext());
      }
      if (cursor != null) cursor.close();

      if (!categories.isEmpty()) {
         try {
            // An empty CategoryItem goes in at index 1, after the first category. With exactly one
            // category, index 1 equals the size and the item is appended. An empty list gets no
            // extra item.
            categories.add(1, new CategoryItem());
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // The adapter field is set before the post because the posted runnable reads it back from
      // the activity.
      activity.categoryAdapter = new CategoryAdapter(activity, categories, activity);
      activity.mainHandler.post(new Runnable() {
         @Override
         public final void run() {
            MarathiTxtEdtrQuoteActivity activity = CategoryListLoader.this.activity;
            activity.recyclerView.setAdapter(activity.categoryAdapter);
            // A cache size equal to the item count keeps a built view for every row.
            activity.recyclerView.setItemViewCacheSize(activity.categoryAdapter.getItemCount());
         }
      });
   }
}

/*
 * Shows quote categories, and the quotes of a chosen category, in one RecyclerView. Category
 * loading starts in onCreate through CategoryListLoader on a single-thread executor, and
 * mainHandler is a main-looper handler for posting work to the UI thread. A non-null quoteAdapter
 * marks that quotes are showing, and back then returns to the categories before it leaves.
 */
package com.melribex.writemarathitextonphoto;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.nativeads.AdBannerHelper;
import app.nativeads.DatabaseHelper;
import app.ui.CategoryAdapter;
import app.ui.QuoteAdapter;

public class MarathiTxtEdtrQuoteActivity extends MarathiTxtEdtrBaseActivity implements CategoryAdapter.CategoryAdapterListener, QuoteAdapter.QuoteHost {
    public ImageView backButton;
    public RecyclerView recyclerView;
    /**
     * Created in onCreate and shut down in onDestroy.
     */
    public ExecutorService executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public CategoryAdapter categoryAdapter;
    public QuoteAdapter quoteAdapter;
    public DatabaseHelper databaseHelper;
    public TextView titleView;

    @Override
    public final void onPause() {
        super.onPause();
        AdBannerHelper.pauseMintegral();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marathitxtedtractivity_quote);
        executor = Executors.newSingleThreadExecutor();
        backButton = findViewById(R.id.ivBack);
        titleView = findViewById(R.id.tvTitle);
        titleView.setText("Category");
        recyclerView = findViewById(R.id.rcvDataContainer);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The toolbar back button leaves at once with RESULT_CANCELED, even while quotes are
        // shown, unlike the system back handling below.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        // Loading and the banner start only when NetworkUtils.isConnected returns true. Otherwise the no-internet
        // dialog is shown.
        if (utils.NetworkUtils.isConnected(this)) {
            executor.submit(new CategoryListLoader(this));
            AdBannerHelper.show(this, findViewById(R.id.bannerAdContainer), findViewById(R.id.mb_banner_view));
        } else showNoInternetDialog(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdBannerHelper.resumeMintegral();
    }

    @Override
    public final void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        if (quoteAdapter != null) {
            // Reuses the existing categoryAdapter, so the categories are not loaded again.
            recyclerView.setAdapter(categoryAdapter);
            // Clearing this means the next back press reaches super and closes the activity.
            quoteAdapter = null;
            titleView.setText("Category");
        } else super.onBackPressed();
    }
}

/*
 * Shows the bundled privacy page from the app's assets in a WebView, with a banner. If loading the
 * page or the banner throws, a toast appears and the activity finishes. Unlike the other shown
 * screens, it extends AppCompatActivity directly rather than the base activity.
 */
package com.melribex.writemarathitextonphoto;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.nativeads.AdBannerHelper;

public class MarathiTxtEdtrPrivacyActivity extends AppCompatActivity {
    public WebView webView;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onPause() {
        super.onPause();
        AdBannerHelper.pauseMintegral();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marathitxtedtractivity_privacy);
        try {
            webView = findViewById(R.id.wvPrivacy);
            webView.loadUrl("file:///android_asset/TextPhotoEditorPrivacy.html");
            AdBannerHelper.show(this, findViewById(R.id.bannerAdContainer), findViewById(R.id.mb_banner_view));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something Wrong", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Set after the try block, so it runs even when setup failed.
        findViewById(R.id.ivBack).setOnClickListener(new MainMenuClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button finishes the activity, and super still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdBannerHelper.resumeMintegral();
    }
}

/*
 * Lists other apps in a grid and opens the store page for the one tapped. When the network check
 * passes, onCreate queues a Volley GET to the URL returned by a native method and shows the
 * banner; MoreAppsResponseListener and MoreAppsErrorListener receive the reply. With no
 * connection, or if setup throws, a toast is shown and the activity finishes.
 */
package com.melribex.writemarathitextonphoto;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.safedk.android.utils.Logger;

import models.MoreAppItem;
import app.nativeads.AdBannerHelper;

import java.util.ArrayList;

public class MarathiTxtEdtrMoreActivity extends MarathiTxtEdtrBaseActivity {
    /**
     * The click handler reads this by grid position, so its order must match the grid's items.
     */
    public final ArrayList<MoreAppItem> moreApps = new ArrayList<>();
    public static final int DEFAULT_MODE = 0;
    public GridView appGrid;
    public RequestQueue requestQueue;

    static {
        System.loadLibrary("native-lib");
    }

    private native String getMoreAppUrl();

    @Override
    public final void onPause() {
        super.onPause();
        AdBannerHelper.pauseMintegral();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdBannerHelper.resumeMintegral();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.marathitxtedtractivity_more);
            appGrid = findViewById(R.id.gvMoreAppsContainer);
            appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The market URI opens the store app. If no app can handle it, the catch
                        // retries with the web address.
                        startActivityWithLog(MarathiTxtEdtrMoreActivity.this, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + moreApps.get(position).packageName)));
                    } catch (ActivityNotFoundException e) {
                        startActivityWithLog(MarathiTxtEdtrMoreActivity.this, new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + moreApps.get(position).packageName)));
                    }
                }

                // Logs the call, then starts the activity; a null intent is ignored.
                public void startActivityWithLog(Context context, Intent intent) {
                    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                    if (intent == null) {
                        return;
                    }
                    context.startActivity(intent);
                }
            });
            // The request and banner start only when NetworkUtils.isConnected returns true. Otherwise a toast appears
            // and the activity closes.
            if (utils.NetworkUtils.isConnected(this)) {
                // Created only on this path, so it stays null when offline or when setup throws
                // earlier; onDestroy checks for that.
                requestQueue = Volley.newRequestQueue(this);
                requestQueue.add(new StringRequest(
                        Request.Method.GET,
                        MarathiTxtEdtrMoreActivity.this.getMoreAppUrl(),
                        new MoreAppsResponseListener(this),
                        new MoreAppsErrorListener(this)));
                AdBannerHelper.show(MarathiTxtEdtrMoreActivity.this,
                        findViewById(R.id.bannerAdContainer),
                        findViewById(R.id.mb_banner_view)
                );
            } else {
                Toast.makeText(this, "Please Check Your Internet Connection!!!", Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Some error occurred! Please try again after some time", Toast.LENGTH_SHORT).show();
            finish();
        }
        // This runs after the try block, even on paths that have already called finish. Type 1
        // makes BackClickListener finish this activity.
        findViewById(R.id.ivBack).setOnClickListener(new BackClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // stop halts the queue's dispatchers so that no queued request is handled after destroy.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }
}

package com.melribex.writemarathitextonphoto;

import com.android.volley.Response;

import java.util.regex.Pattern;

import adapter.MoreAppsAdapter;
import models.MoreAppItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the more apps list from the response and attaches a new adapter.
 */
public final class MoreAppsResponseListener implements Response.Listener {
    public final MarathiTxtEdtrMoreActivity activity;

    public MoreAppsResponseListener(MarathiTxtEdtrMoreActivity marathiTxtEdtrMoreActivity) {
        this.activity = marathiTxtEdtrMoreActivity;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            // The loader is shown before parsing and hidden after it, or after a JSONException.
            this.activity.showLoader(this.activity);
            // Apps are separated by "^^", their three fields by "**"
            String[] entries = new JSONObject((String) response).getJSONArray("data").getString(0).split(Pattern.quote("^^"));
            for (String entry : entries) {
                String[] parts = entry.split(Pattern.quote("**"));
                // An entry with fewer than three fields is skipped; items are appended, so
                // repeated responses add duplicates.
                if (parts.length < 3) continue;
                this.activity.moreApps.add(new MoreAppItem(parts[0], parts[1], parts[2]));
            }
            this.activity.appGrid.setAdapter(new MoreAppsAdapter(this.activity.moreApps, this.activity));
            this.activity.hideLoader();
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.hideLoader();
        }
    }
}

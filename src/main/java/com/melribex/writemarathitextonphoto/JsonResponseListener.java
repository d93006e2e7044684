/*
 * Handles the splash screen's Volley string response. The first entry of the JSON "data" array is
 * split into message, button text and link, which are shown in a dialog on the UI thread.
 */
package com.melribex.writemarathitextonphoto;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

public final class JsonResponseListener implements Response.Listener {
    public final MarathiTxtEdtrSplashActivity activity;

    public JsonResponseListener(MarathiTxtEdtrSplashActivity marathiTxtEdtrSplashActivity) {
        this.activity = marathiTxtEdtrSplashActivity;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            // First "data" entry holds message, button text and url separated by "****"
            String[] parts = new JSONObject((String) response).getJSONArray("data").get(0).toString().split("\\*\\*\\*\\*");
            // With fewer than three parts, the index access throws. Like a JSON error, this is
            // only logged, and no dialog appears.
            this.activity.runOnUiThread(new ShowDialogTask(this, parts[0], parts[1], parts[2]));
        } catch (Exception e) {
            Log.e("volly", "onResponse: " + e.getMessage());
        }
    }
}

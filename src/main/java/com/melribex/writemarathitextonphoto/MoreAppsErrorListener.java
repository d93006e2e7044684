/*
 * Volley error callback for the more-apps request. It shows a short toast and leaves the activity
 * open.
 */
package com.melribex.writemarathitextonphoto;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MoreAppsErrorListener implements Response.ErrorListener {
    public final MarathiTxtEdtrMoreActivity moreActivity;

    public MoreAppsErrorListener(MarathiTxtEdtrMoreActivity moreActivity) {
        this.moreActivity = moreActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(moreActivity, "Some error occurred please try again later", Toast.LENGTH_SHORT).show();
    }
}

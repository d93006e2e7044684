/*
 * Volley error listener that only logs the error under the "volly" tag. Nothing is retried or
 * shown to the user.
 */
package com.melribex.writemarathitextonphoto;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorLogger implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("volly", "onErrorResponse: " + volleyError);
    }
}

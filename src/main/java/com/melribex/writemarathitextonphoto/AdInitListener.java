/*
 * Logs one debug line per mediation adapter, under the tag MyApp, when the Mobile Ads SDK reports
 * that initialization is complete.
 */
package com.melribex.writemarathitextonphoto;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            // Each line holds the adapter's class name key, its status description and its
            // latency, formatted as a whole number by %d.
            String log =
                    String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency());
            Log.d("MyApp", log);
        }
    }
}

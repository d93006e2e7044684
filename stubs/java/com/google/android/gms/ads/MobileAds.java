package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

/** Stand-in for Google Mobile Ads' MobileAds: init reports one ready adapter. */
public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Reports one fixed adapter status later, on the main thread; the real SDK starts its adapters
     * instead.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        final AdapterStatus status = new AdapterStatus() {
            @Override
            public String getDescription() {
                return "Stand-in: no ads are served";
            }

            @Override
            public int getLatency() {
                return 0;
            }
        };
        final Map<String, AdapterStatus> map =
                Collections.singletonMap("com.google.android.gms.ads.MobileAds", status);
        LoadAdError.post(() -> listener.onInitializationComplete(() -> map));
    }
}

package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;

/** Stand-in for AppLovin MAX's MaxNativeAdLoader: loads fail with no fill. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
    }

    /**
     * Unlike the SDK, requests nothing; the listener always gets a no-fill failure.
     */
    public void loadAd() {
        MaxErrorImpl.post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, MaxErrorImpl.NO_FILL);
            }
        });
    }

    public void destroy(MaxAd ad) {
    }
}

package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdListener;

/** Stand-in for AppLovin MAX's MaxInterstitialAd: loads fail with no fill, it is never ready. */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, requests nothing; always reports no fill on the main thread.
     */
    public void loadAd() {
        MaxErrorImpl.post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, MaxErrorImpl.NO_FILL);
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(String placement) {
    }
}

package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener: banner and native-ad events, all empty. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}

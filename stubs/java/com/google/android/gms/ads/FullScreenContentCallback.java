package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback: full-screen ad events, all empty. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

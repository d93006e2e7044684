package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

/** Stand-in for AppLovin MAX's MaxAdFormat: the banner format and its adaptive size in dp. */
public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(320, 50);

    private final int width;
    private final int height;

    private MaxAdFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The format's size; the stand-in does not adapt it to the screen. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        return new AppLovinSdkUtils.Size(width, height);
    }
}

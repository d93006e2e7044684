package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network's NativeAdBase: loads fail with no fill, so no asset is ever set. */
public abstract class NativeAdBase implements Ad {

    NativeAdBase(Context context, String placementId) {
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * Unlike the SDK, requests no ad; the listener always gets NO_FILL.
     */
    public void loadAd(NativeLoadAdConfig config) {
        AdError.postNoFill(this, config.listener);
    }

    public void downloadMedia() {
    }

    public void unregisterView() {
    }

    /**
     * Always null here, where the SDK returns the loaded ad's text.
     */
    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public enum MediaCacheFlag {
        NONE, ALL
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}

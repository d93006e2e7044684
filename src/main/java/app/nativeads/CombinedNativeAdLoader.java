/*
 * Fills a RelativeLayout with a native ad by trying one ad network after another until one loads.
 * The constructor starts the AdMob request, or calls loadMaxNativeAd directly when the AdMob flag
 * is not "on". Each failure is handled by a listener class that takes this loader and reads its
 * public fields. Child 0 of the container is a placeholder: a success path hides it and adds its
 * ad view after it, and a failure path shows it again. Unit IDs and flags come from the shared
 * AdConfig.instance.
 */
package app.nativeads;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import utils.DebugLog;
import config.AdConfig;

public final class CombinedNativeAdLoader
{
    /**
     * Mintegral's ad view group. FacebookAdListener.onError sets it, and MintegralAdListener adds
     * it to the container after a successful load.
     */
    public ViewGroup adContainer;
    public final Context context;
    /**
     * Index 0 holds the placeholder view; ad views are added after it.
     */
    public final RelativeLayout container;
    /**
     * Full width, height wrapped to content and centred. Shared by the MAX and Facebook views when
     * they are added.
     */
    public final RelativeLayout.LayoutParams containerParams;
    public final LayoutInflater inflater;
    public MaxNativeAdLoader maxAdLoader;
    /**
     * The MAX ad currently held, kept so it can be destroyed when the next one loads.
     */
    public MaxAd maxAd;
    
    // Tries AdMob first; on failure falls back to AppLovin MAX, then Facebook, then Mintegral.
    public CombinedNativeAdLoader(final Context context, final LayoutInflater inflater, final RelativeLayout container) {
        this.context = context;
        this.inflater = inflater;
        this.container = container;
        (this.containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        DebugLog.log("NativeAdLoaderCombined extraMessage :: ");
        final AdConfig instance = AdConfig.instance;
        // Only the exact string "on" enables AdMob; any other value goes straight to MAX.
        if (instance.admobNativeFlag.equals("on")) {
            DebugLog.log("loadAdMobNativeAd:");
            // Loaded ads go to NativeAdAndPickResultListener and failures go to AdMobAdListener,
            // which calls loadMaxNativeAd. Video starts muted.
            new AdLoader.Builder(context, instance.admobUnitId).forNativeAd(new NativeAdAndPickResultListener(this)).withAdListener(new AdMobAdListener(this)).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).build().loadAd(new AdRequest.Builder().build());
            // Returning here keeps MAX from being requested while AdMob is pending, so MAX runs
            // only after an AdMob failure.
            return;
        }
        this.loadMaxNativeAd();
    }
    
    /**
     * Requests one AppLovin MAX native ad, using the configured ID as both ad unit and placement.
     * An empty ID ends the chain here, so neither Facebook nor Mintegral is tried.
     */
    public final void loadMaxNativeAd() {
        final AdConfig instance = AdConfig.instance;
        if (instance.applovinNativeId.isEmpty()) {
            return;
        }
        final String applovinNativeId = instance.applovinNativeId;
        if (applovinNativeId != null) {
            if (applovinNativeId.equals("")) {
                return;
            }
            (this.maxAdLoader = new MaxNativeAdLoader(instance.applovinNativeId, this.context)).setNativeAdListener(new MaxNativeAdListener() {
                public final void onNativeAdClicked(final MaxAd maxAd) {
                }
                
                // On a MAX failure, clears ad views after the placeholder, shows the placeholder
                // and requests a Facebook native ad. A Facebook failure leads on to Mintegral. A
                // null Facebook ID stops the chain.
                public final void onNativeAdLoadFailed(final String s, final MaxError maxError) {
                    Log.e("Native", "Failed MaxNative: " + maxError.getCode() + "  " + maxError.getMessage());
                    final CombinedNativeAdLoader combinedNativeAdLoader = CombinedNativeAdLoader.this;
                    DebugLog.log("loadFbNativeAd: extraMessage :: ");
                    final AdConfig instance = AdConfig.instance;
                    if (instance.facebookNativeId != null) {
                        final ViewGroup container = combinedNativeAdLoader.container;
                        if (container.getChildCount() > 1) {
                            for (int i = 1; i < container.getChildCount(); ++i) {
                                container.removeViewAt(i);
                            }
                        }
                        container.getChildAt(0).setVisibility(View.VISIBLE);
                        final NativeAd nativeAd = new NativeAd(combinedNativeAdLoader.context, instance.facebookNativeId);
                        final NativeAdBase.NativeAdLoadConfigBuilder buildLoadAdConfig = nativeAd.buildLoadAdConfig();
                        buildLoadAdConfig.withAdListener(new FacebookAdListener(combinedNativeAdLoader, nativeAd));
                        // With no media cached at load time, FacebookAdListener.onAdLoaded asks
                        // for the media download separately.
                        buildLoadAdConfig.withMediaCacheFlag(NativeAdBase.MediaCacheFlag.NONE);
                        DebugLog.log("Makking FB Native Ad Request ");
                        nativeAd.loadAd(buildLoadAdConfig.build());
                    }
                }
                
                // Destroys the previous MAX ad before storing the new one, so the loader keeps a
                // reference to only one MAX ad.
                public final void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd maxAd) {
                    Log.e("Native", "load MaxNative: True");
                    final CombinedNativeAdLoader combinedNativeAdLoader = CombinedNativeAdLoader.this;
                    final MaxAd maxAd2 = combinedNativeAdLoader.maxAd;
                    if (maxAd2 != null) {
                        combinedNativeAdLoader.maxAdLoader.destroy(maxAd2);
                    }
                    combinedNativeAdLoader.maxAd = maxAd;
                    // A view that already has a parent is left in place, since addView would throw
                    // for it.
                    if (maxNativeAdView == null || maxNativeAdView.getParent() != null) {
                        return;
                    }
                    // Removes one earlier ad view at index 1 so the new view takes its place.
                    if (combinedNativeAdLoader.container.getChildCount() > 1) {
                        combinedNativeAdLoader.container.removeViewAt(1);
                    }
                    combinedNativeAdLoader.container.getChildAt(0).setVisibility(View.INVISIBLE);
                    combinedNativeAdLoader.container.addView(maxNativeAdView, combinedNativeAdLoader.containerParams);
                }
            });
            this.maxAdLoader.setPlacement(instance.applovinNativeId);
            this.maxAdLoader.loadAd();
        }
    }
}

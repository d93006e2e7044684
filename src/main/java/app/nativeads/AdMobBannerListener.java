/*
 * Handles AdMob banner events for one helper and view. On a load failure it takes the view out of
 * the container and continues the fallback chain with Unity if that SDK is initialized, else with
 * MAX. Every other callback only writes a debug log line.
 */
package app.nativeads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.ads.UnityAds;

import utils.DebugLog;

public final class AdMobBannerListener extends AdListener {

    public final AdBannerHelper bannerManager;
    public final AdView adView;

    public AdMobBannerListener(AdBannerHelper bannerManager, AdView adView) {
        this.bannerManager = bannerManager;
        this.adView = adView;
    }

    @Override
    public void onAdClicked() {
        DebugLog.log("onAdClicked: ------");
    }

    @Override
    public void onAdClosed() {
        DebugLog.log("onAdClosed: ------");
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        DebugLog.log("onAdFailedToLoad: ------code :: " + loadAdError);
        // Removal comes first so the failed view does not sit beside the next network's banner.
        bannerManager.container.removeView(adView);
        if (UnityAds.isInitialized()) {
            bannerManager.loadUnityBanner();
        } else {
            bannerManager.loadMaxBanner();
        }
    }

    @Override
    public void onAdLoaded() {
        DebugLog.log("onAdLoaded: ------");
    }

    @Override
    public void onAdOpened() {
        DebugLog.log("onAdOpened: ------");
    }
}

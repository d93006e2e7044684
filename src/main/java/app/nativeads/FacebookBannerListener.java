/*
 * Continues the banner fallback chain after an Audience Network failure: the failed view is
 * removed, and the shared Mintegral view held by AdBannerHelper is set up and loaded with a
 * MintegralBannerListener. When no Mintegral view is stored, nothing further is shown. A
 * NullPointerException during setup sends the chain back to MAX. The load, click and impression
 * callbacks do nothing.
 */
package app.nativeads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;

import config.AdConfig;
import utils.DebugLog;

public final class FacebookBannerListener implements AdListener {

    public final AdBannerHelper bannerManager;
    public final AdView facebookView;

    public FacebookBannerListener(AdBannerHelper bannerManager, AdView facebookViews) {
        this.bannerManager = bannerManager;
        this.facebookView = facebookViews;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        DebugLog.log("onAdFailedToLoad: ------fb banner :: " + adError.getErrorMessage());
        bannerManager.container.removeView(facebookView);
        Log.e("e", "Load Mintegral BannerAd");
        try {
            final MBBannerView banner = AdBannerHelper.mintegralBanner;
            if (banner != null) {
                // Width and height come from the AdMob adaptive size for the current display, so
                // the Mintegral banner uses the same width AdMob would.
                final BannerSize size = new BannerSize(3, bannerManager.getAdaptiveAdSize().getWidth(),
                        bannerManager.getAdaptiveAdSize().getHeight());
                final AdConfig config = AdConfig.instance;
                banner.init(size, config.mintegralPlacementId, config.mintegralUnitId);
                AdBannerHelper.mintegralBanner.setAllowShowCloseBtn(true);
                AdBannerHelper.mintegralBanner.setRefreshTime(60);
                AdBannerHelper.mintegralBanner.setBannerAdListener(new MintegralBannerListener(bannerManager));
                // The close button is allowed and a refresh time of 60 is set before loading;
                // later failures go to MintegralBannerListener, which tries no other network.
                AdBannerHelper.mintegralBanner.load();
            }
        } catch (NullPointerException e) {
            bannerManager.loadMaxBanner();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

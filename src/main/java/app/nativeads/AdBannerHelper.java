/*
 * Puts a banner ad into a given container, choosing a network from the shared AdConfig and moving
 * along a fallback chain when a load fails. With bannerStatus "on" and an AdMob id set, AdMob goes
 * first, and its failure leads to Unity if that SDK is initialized, else to MAX; any other
 * bannerStatus starts at that Unity-or-MAX step. A Unity failure leads to MAX, a MAX failure to
 * Audience Network, and an Audience Network failure to the Mintegral view passed in. That view is
 * kept in a static field shared by every instance and by the pause and resume hooks.
 */
package app.nativeads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mbridge.msdk.out.MBBannerView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import config.AdConfig;

public final class AdBannerHelper {

    public final Context context;
    /**
     * Every network's banner view is added to and removed from this one layout, and the listener
     * classes reach it through this field.
     */
    public final RelativeLayout container;

    public BannerView unityBanner;
    public MaxAdView maxAdView;

    /**
     * Static, so it is shared by all instances; the Audience Network and Mintegral listeners read
     * and clear it through the class.
     */
    public static MBBannerView mintegralBanner;

    public AdBannerHelper(Context context, RelativeLayout container, MBBannerView banner) {
        this.context = context;
        this.container = container;
        // Each construction overwrites the shared view, so pauseMintegral and resumeMintegral act
        // on the view from the latest call.
        mintegralBanner = banner;

        final AdConfig config = AdConfig.instance;

        // bannerStatus must not be null, since equals is called on it; only the exact string "on"
        // takes the AdMob path.
        if (config.bannerStatus.equals("on")) {
            // A null id here shows nothing and starts no fallback.
            if (config.admobBannerId != null) {
                final AdView adView = new AdView(context);
                adView.setAdUnitId(config.admobBannerId);
                final com.google.android.gms.ads.AdSize adSize = getAdaptiveAdSize();
                adView.setAdSize(adSize);
                container.addView(adView);
                final AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                // On a load failure AdMobBannerListener removes this view and continues the chain.
                adView.setAdListener(new AdMobBannerListener(this, adView));
            }
        } else {
            // Unity is tried only if its SDK has already finished initializing; nothing here waits
            // for it.
            if (UnityAds.isInitialized()) {
                loadUnityBanner();
            } else {
                loadMaxBanner();
            }
        }
    }

    /**
     * All work happens in the constructor; the new object is not returned and stays reachable only
     * through the listeners it registers.
     */
    public static void show(Context context, RelativeLayout container, MBBannerView banner) {
        new AdBannerHelper(context, container, banner);
    }

    /**
     * Does nothing when no Mintegral view is stored, or after MintegralBannerListener has cleared
     * it on a load failure.
     */
    public static void pauseMintegral() {
        if (mintegralBanner != null) {
            Log.e("MBanner", "onPause");
            mintegralBanner.onPause();
        }
    }

    public static void resumeMintegral() {
        if (mintegralBanner != null) {
            Log.e("MBanner", "onResume");
            mintegralBanner.onResume();
        }
    }

    // Show MAX Ads Banner
    public void loadMaxBanner() {
        // The container is made visible before the id check, so a missing or empty id leaves it
        // visible but empty and ends the chain with no further fallback.
        container.setVisibility(View.VISIBLE);

        final AdConfig config = AdConfig.instance;
        if (config.maxBannerId == null || config.maxBannerId.isEmpty() ||
                config.maxBannerId.equals("")) {
            return;
        }
        maxAdView = new MaxAdView(config.maxBannerId, context);

        // The context must be an Activity, or the cast throws. The adaptive height in dp is
        // converted to pixels; for example, 50 dp at a density of 2.0 gives 100 px.
        final int heightDp = MaxAdFormat.BANNER.getAdaptiveSize((Activity) context).getHeight();
        final int heightPx = AppLovinSdkUtils.dpToPx(context, heightDp);

        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

        // Marks the view as adaptive to match the height computed above.
        maxAdView.setExtraParameter("adaptive_banner", "true");

        container.addView(maxAdView);

        maxAdView.setPlacement(config.maxBannerId);
        maxAdView.loadAd();

        // Only onAdLoadFailed acts; the other callbacks are empty or only log.
        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                Log.e("e", " Max Banner onAdLoaded");
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {

                Log.e("Banner", "Max Banner onError: " + maxError.getMessage());
                // The MAX view is taken out first so the failed view does not stay beside the
                // fallback.
                if (maxAdView != null) {
                    container.removeView(maxAdView);
                }
                // Fall back to an Audience Network banner
                final com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(context,
                        AdConfig.instance.facebookBannerId, AdSize.BANNER_HEIGHT_50);
                container.addView(fbAdView);

                final com.facebook.ads.AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder =
                        fbAdView.buildLoadAdConfig();
                // This listener's error handler moves on to the Mintegral banner.
                adViewLoadConfigBuilder.withAdListener(new FacebookBannerListener(
                        AdBannerHelper.this, fbAdView));
                fbAdView.loadAd(adViewLoadConfigBuilder.build());
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            }

            @Override
            public void onAdExpanded(MaxAd maxAd) {
            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {
            }
        });
    }

    // Show UNITY Ads Banner
    public void loadUnityBanner() {
        Log.e("Unity", " Unity Banner Request");
        container.setVisibility(View.VISIBLE);
        // Uses a fixed 320 by 50 size, not an adaptive one, and the context must be an Activity.
        unityBanner = new BannerView((Activity) context, "Banner_Android", new UnityBannerSize(320, 50));
        unityBanner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                Log.e("Unity", " Unity Banner onAdLoaded");
                // The view joins the container only once it has loaded, so a failed load never
                // adds it.
                container.addView(bannerView);
            }

            @Override
            public void onBannerClick(BannerView bannerView) {
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                container.removeView(unityBanner);
                Log.e("Unity", " Unity Banner Failed To Load" + errorInfo.errorMessage);
                // A Unity failure always continues to MAX.
                loadMaxBanner();
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {
            }
        });
        unityBanner.load();
    }

    /**
     * Derives the AdMob anchored adaptive size from the full display width in dp: widthPixels
     * divided by density, truncated by the int cast. For example, 1080 px at density 2.75 gives
     * 392.7, passed as 392. FacebookBannerListener also uses this width and height to size the
     * Mintegral banner.
     */
    public com.google.android.gms.ads.AdSize getAdaptiveAdSize() {

        final Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        final float density = outMetrics.density;
        int adWidthPixels = outMetrics.widthPixels;
        final float adWidth = adWidthPixels / density;

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) adWidth);
    }
}

/*
 * Handles Mintegral banner callbacks for one helper. Only a load failure acts, by tearing down the
 * shared static Mintegral view; every other callback only logs with the "MBanner" tag. The
 * teardown works on the static field rather than on the view that failed, so it clears whichever
 * view AdBannerHelper holds at that moment. After it, no other network is tried.
 */
package app.nativeads;

import android.util.Log;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBridgeIds;

public final class MintegralBannerListener implements BannerAdListener {

    public final AdBannerHelper bannerManager;

    public MintegralBannerListener(AdBannerHelper bannerManager) {
        this.bannerManager = bannerManager;
    }

    /**
     * Removing, releasing and nulling the shared view makes later pauseMintegral and
     * resumeMintegral calls do nothing, and later Audience Network failures skip Mintegral.
     */
    @Override
    public void onLoadFailed(MBridgeIds ids, String msg) {
        Log.e("MBanner", "on load failed" + msg);
        // The null check makes a failure after an earlier teardown do nothing; release runs while
        // the field still points to the view, before it is nulled.
        if (AdBannerHelper.mintegralBanner != null) {
            bannerManager.container.removeView(AdBannerHelper.mintegralBanner);
            AdBannerHelper.mintegralBanner.release();
            AdBannerHelper.mintegralBanner = null;
        }
    }

    @Override
    public void onLoadSuccessed(MBridgeIds unitId) {
        Log.e("MBanner", "on load successed");
    }

    @Override
    public void onLogImpression(MBridgeIds unitId) {
        Log.e("MBanner", "onLogImpression");
    }

    @Override
    public void onClick(MBridgeIds unitId) {
        Log.e("MBanner", "onAdClick");
    }


    @Override
    public void onLeaveApp(MBridgeIds unitId) {
        Log.e("MBanner", "leave app");
    }


    @Override
    public void showFullScreen(MBridgeIds unitId) {
        Log.e("MBanner", "showFullScreen");
    }

    @Override
    public void closeFullScreen(MBridgeIds unitId) {
        Log.e("MBanner", "closeFullScreen");
    }

    @Override
    public void onCloseBanner(MBridgeIds unitId) {
        Log.e("MBanner", "onCloseBanner");
    }
}

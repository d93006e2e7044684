/*
 * Keeps the app open manager's showing state in step with full screen events. Showing sets the
 * static isShowingAd flag; dismissal clears the held ad and the flag, then loads the next ad. A
 * failure to show only logs, leaving both the flag and the held ad as they were.
 */
package app.nativeads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.melribex.writemarathitextonphoto.util.MarathiTxtEdtrAppOpenManager;

public final class AppOpenAdCallback extends FullScreenContentCallback {

    public final MarathiTxtEdtrAppOpenManager appOpenManager;

    public AppOpenAdCallback(MarathiTxtEdtrAppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        MarathiTxtEdtrAppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        MarathiTxtEdtrAppOpenManager.isShowingAd = true;
    }
}

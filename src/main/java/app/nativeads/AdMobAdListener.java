/*
 * Receives AdMob failures for a CombinedNativeAdLoader. It shows the container's first child again
 * and passes loading on to the AppLovin MAX path.
 */
package app.nativeads;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import utils.DebugLog;

public final class AdMobAdListener extends AdListener
{
    public final CombinedNativeAdLoader loader;
    
    public AdMobAdListener(final CombinedNativeAdLoader loader) {
        this.loader = loader;
    }
    
    public final void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
        DebugLog.log("onAdFailedToLoad: errorCode :: " + loadAdError);
        // Child 0 is the placeholder, which the success paths hide when they add an ad view.
        loader.container.getChildAt(0).setVisibility(View.VISIBLE);
        loader.loadMaxNativeAd();
    }
}

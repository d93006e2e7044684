/*
 * Writes the Audience Network initialization result message to the error log and does nothing else
 * with it.
 */
package app.nativeads;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public final class AudienceNetworkInitListener implements AudienceNetworkAds.InitListener {

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Log.e("FBAudienceNetwork", initResult.getMessage());
    }
}

package app.nativeads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.nativead.NativeAd;
import com.melribex.writemarathitextonphoto.MarathiTxtEdtrFinalImageEditActivity;
import com.melribex.writemarathitextonphoto.MarathiTxtEdtrPhotoEditOptionsActivity;

import utils.DebugLog;

/**
 * Two of the app's callbacks merged into one class: the AdMob native-ad listener of
 * CombinedNativeAdLoader, and the final editor's gallery-pick result.
 */
public final class NativeAdAndPickResultListener implements NativeAd.OnNativeAdLoadedListener, ActivityResultCallback<ActivityResult> {
    public final CombinedNativeAdLoader loader;
    public final MarathiTxtEdtrFinalImageEditActivity activity;

    public NativeAdAndPickResultListener(CombinedNativeAdLoader loader) {
        this.loader = loader;
        this.activity = null;
    }

    public NativeAdAndPickResultListener(MarathiTxtEdtrFinalImageEditActivity activity) {
        this.loader = null;
        this.activity = activity;
    }

    /**
     * The app has no layout for an AdMob native ad, so the placeholder stays in view.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        DebugLog.log("AdMob native ad loaded");
    }

    /**
     * A picked photo goes to the photo edit options like a new one from the main screen: through
     * the "photoUri" preferences under "uri".
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            SharedPreferences.Editor edit = activity.getSharedPreferences("photoUri", Context.MODE_PRIVATE).edit();
            edit.putString("uri", String.valueOf(result.getData().getData()));
            edit.apply();
            activity.startActivity(new Intent(activity, MarathiTxtEdtrPhotoEditOptionsActivity.class));
        }
    }
}

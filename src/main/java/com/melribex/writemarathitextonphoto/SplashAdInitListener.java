/*
 * Moves the splash screen on once the Unity Ads SDK reports back. A completed and a failed
 * initialization both start MarathiTxtEdtrMainActivity from the callback's activity and finish
 * that activity, so startup continues whether or not the SDK starts. Only the success path writes
 * a log line.
 */
package com.melribex.writemarathitextonphoto;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.safedk.android.utils.Logger;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class SplashAdInitListener implements IUnityAdsInitializationListener {
   public final SplashCallback callback;

   public SplashAdInitListener(SplashCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onInitializationComplete() {
      Log.d("Unity", "Unity SDK is initialized");
      SplashCallback callback = this.callback;
      startActivitySafe(callback.activity, new Intent(callback.activity, MarathiTxtEdtrMainActivity.class));
      callback.activity.finish();
   }

   @Override
   public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
      SplashCallback callback = this.callback;
      startActivitySafe(callback.activity, new Intent(callback.activity, MarathiTxtEdtrMainActivity.class));
      callback.activity.finish();
   }

   /**
    * Logs a fixed message through Logger, then starts the intent only when it is non-null; a null
    * intent is skipped without error.
    */
   public static void startActivitySafe(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if (intent != null) {
         context.startActivity(intent);
      }
   }
}

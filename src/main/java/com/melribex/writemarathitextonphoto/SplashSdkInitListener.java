/*
 * Continues the splash sequence once the AppLovin SDK is initialized: it builds a DatabaseHelper
 * for the splash activity and then branches on network connectivity.
 */
package com.melribex.writemarathitextonphoto;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.nativeads.DatabaseHelper;
import app.nativeads.MediaStoreHelper;

public final class SplashSdkInitListener implements AppLovinSdk.SdkInitializationListener {
   public final MarathiTxtEdtrSplashActivity activity;

   public SplashSdkInitListener(MarathiTxtEdtrSplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
      Log.d("Applovin", "AppLovin SDK is initialized");
      MarathiTxtEdtrSplashActivity activity = this.activity;
      new DatabaseHelper(activity);
      // With a connection, temporary files are deleted before continueLaunch is called. Without
      // one, the splash shows its no-internet dialog and launch goes no further here.
      if (utils.NetworkUtils.isConnected(activity)) {
         MediaStoreHelper.deleteTempFiles(activity);
         activity.continueLaunch();
      } else {
         activity.showNoInternetDialog(activity);
      }

   }
}

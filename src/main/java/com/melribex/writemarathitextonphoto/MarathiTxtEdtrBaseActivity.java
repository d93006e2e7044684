/*
 * Base activity that owns a non-cancelable loading dialog with two counter-rotating images, a
 * no-connection dialog, and a chain of interstitial ad loaders across Google Mobile Ads, Unity
 * Ads, AppLovin MAX, Facebook Audience Network and Mintegral. loadGoogleInterstitial starts the
 * chain, and each provider's load-failure callback starts the next provider's loader.
 * showInterstitial later picks the first provider whose ad is ready, in a fixed order. When an ad
 * is closed, or when no ad is ready, it calls performAction, which subclasses override to decide
 * what happens after the ad. The ad fields and the isUnityLoad flag carry state from the loading
 * step to the showing step.
 */
package com.melribex.writemarathitextonphoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import utils.DebugLog;
import config.AdConfig;

@SuppressLint("Registered")
@Keep
public class MarathiTxtEdtrBaseActivity extends AppCompatActivity {

    /**
     * Built in onCreate and rebuilt lazily by showLoader or hideLoader if it is null. Because
     * setCancelable(false) is set, only hideLoader dismisses it.
     */
    private AlertDialog progressDialog;
    /**
     * These point into the view of the current progressDialog, and each createProgressDialog call
     * replaces them with the new dialog's images.
     */
    private ImageView ivLoader1, ivLoader2;
    /**
     * Set only by a successful Google load. It is cleared to null when a load fails or once the ad
     * is shown, so a non-null value means an ad that has not yet been shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitialAd;
    private InterstitialAd facebookInterstitialAd;
    /**
     * Recreated on each loadInterstitialMaxAd call that has a configured id. showInterstitial
     * shows it only when isReady() returns true.
     */
    public MaxInterstitialAd interstitialmaxAd;
    /**
     * Created by loadMintegralInterstitialAd after the Facebook load fails. It stays unset if the
     * Mintegral placement id is null.
     */
    MBInterstitialVideoHandler mInterstitalVideoHandler;
    /**
     * Becomes true only after Unity reports a loaded placement. It is reset at the start of each
     * loadGoogleInterstitial, so a Unity load from an earlier cycle does not count.
     */
    private boolean isUnityLoad = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the dialog here means the loader views exist before any subclass calls
        // showLoader from its own onCreate.
        createProgressDialog(this);
    }

    /**
     * Shows the loader and starts both spinning images. A second call while the dialog is already
     * visible returns early, so the animations are not restarted.
     */
    public final void showLoader(Activity activity) {

        if (progressDialog == null)
            createProgressDialog(activity);

        if (progressDialog.isShowing())
            return;


        DebugLog.log("Showing Dialog");
        progressDialog.show();

        startIvLoader1();
        startIvLoader2();
    }

    public final void hideLoader() {

        // This makes the fields non-null so the isShowing check cannot fail. A freshly built
        // dialog is not showing, so nothing else happens.
        if (progressDialog == null)
            createProgressDialog(this);

        if (progressDialog.isShowing()) {
            // Both animations repeat without end, so they are stopped explicitly when the dialog
            // goes away.
            ivLoader1.clearAnimation();
            ivLoader2.clearAnimation();
            progressDialog.dismiss();
        }
    }


    @Override
    public void onDestroy() {
        // The user cannot cancel the loader, so it is dismissed here before the activity ends.
        hideLoader();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Done in finish as well as onDestroy, so the loader is hidden on whichever of the two
        // runs first.
        hideLoader();
        super.finish();
    }

    private void createProgressDialog(Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Inflated with this activity's inflater and no parent view; the activity argument only
        // supplies the builder's context.
        View view = getLayoutInflater().inflate(R.layout.marathitxtedtrimage_loader_dialog, null, false);
        ivLoader1 = view.findViewById(R.id.ivLoader1);
        ivLoader2 = view.findViewById(R.id.ivLoader2);

        builder.setView(view);

        progressDialog = builder.create();
        // Neither a back press nor an outside touch closes the loader.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // A transparent window background, so only the inflated loader layout is visible and
        // not the default dialog frame.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @UiThread
    public final void showNoInternetDialog(Activity activity) {

        // Any visible loader is dismissed first so it does not stay on screen over the
        // no-connection dialog.
        hideLoader();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = getLayoutInflater().inflate(R.layout.marathitxtedtrno_internet_connection, null, false);

        builder.setView(view);

        Dialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        // Outside touches are blocked but the dialog stays cancelable, so a back press cancels it
        // and finishAffinity closes this activity and the ones below it in the same task.
        alertDialog.setOnCancelListener(dialogInterface -> finishAffinity());
    }


    private void startIvLoader1() {
        ivLoader1.clearAnimation();

        // Rotates from -360 to 360 degrees around the image centre, which is two full turns per
        // 5000 ms cycle (720 / 5 = 144 degrees per second), repeating forever. startIvLoader2 uses
        // the reversed range, so the two images turn in opposite directions.
        Animation rotate = new RotateAnimation(-360, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setStartOffset(0);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setFillAfter(true);
        ivLoader1.startAnimation(rotate);
    }

    private void startIvLoader2() {
        ivLoader2.clearAnimation();

        Animation rotate = new RotateAnimation(360, -360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setFillAfter(true);
        rotate.setStartOffset(0);
        ivLoader2.startAnimation(rotate);
    }

    /**
     * Called after an interstitial closes or when no ad is ready. The base version starts a new
     * load cycle, and subclasses override it to move on instead.
     */
    public void performAction() {
        loadGoogleInterstitial();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void initializeAds() {
        facebookInterstitialAd = new InterstitialAd(this, AdConfig.instance.facebookInterstitialId);
    }

    /**
     * Starts the load waterfall. Google is tried first when googleAdStatus equals "on". Next comes
     * Unity if its SDK is initialized, otherwise MAX, then Facebook, then Mintegral. Each step
     * runs only from the previous step's failure callback. With any other googleAdStatus value,
     * the chain begins at Unity or MAX.
     */
    public final void loadGoogleInterstitial() {
        DebugLog.log("Base Activity loadGoogleInterstitial Invoked");
        isUnityLoad = false;
        // The Facebook object is created here, before any load, because loadFacebookInterstitial
        // and showInterstitial use it directly. It is not created when no Facebook id is
        // configured.
        if (facebookInterstitialAd == null && AdConfig.instance.facebookInterstitialId != null)
            initializeAds();

        // googleAdStatus must be non-null, since equals is called on it.
        if (AdConfig.instance.googleAdStatus.equals("on")) {
            AdRequest adRequest = new AdRequest.Builder().build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AdConfig.instance.googleInterstitialId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            googleInterstitialAd = interstitialAd;
                            Log.i("zzzz", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("zzzz", loadAdError.getMessage());
                            // Clearing the field keeps showInterstitial from showing an earlier
                            // ad, and the chain then moves on to Unity or MAX.
                            googleInterstitialAd = null;
                            if (UnityAds.isInitialized())
                                load_UnityInterstitialAd();
                            else
                                loadInterstitialMaxAd();
                        }
                    });
        } else {
            if (UnityAds.isInitialized())
                load_UnityInterstitialAd();
            else
                loadInterstitialMaxAd();

        }
    }

    private void load_UnityInterstitialAd() {
        // This only sets the flag on success. showInterstitial shows the ad later under the same
        // placement name, "Interstitial_Android".
        UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                Log.e("Unity", "onUnityAdsAdLoaded:");
                isUnityLoad = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                Log.e("Unity", "onUnityAdsFailedToLoad:" + error);
                // A Unity failure falls through to MAX, the same step used when Unity is not
                // initialized.
                loadInterstitialMaxAd();
            }
        });
    }

    /**
     * Shows the first ready ad in the order Google, Unity, MAX, Facebook, Mintegral. If none is
     * ready, it calls performAction at once, so the caller's next step runs either immediately or
     * from the ad's close callback.
     */
    public final void showInterstitial() {
        if (googleInterstitialAd != null) {
            googleInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");
                    performAction();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                    Log.d("TAG", "The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared once shown, so a later call cannot show the same ad object again and
                    // falls through to the other providers instead.
                    googleInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
            googleInterstitialAd.show(this);
        } else {
            // Unity is used only when it is initialized and has loaded in the current cycle. Both
            // a completed show and a failed show continue through performAction.
            if (UnityAds.isInitialized() && isUnityLoad) {
                UnityAds.show(this, "Interstitial_Android", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        Log.e("Unity", "onUnityAdsShowFailure:" + error);
                        performAction();
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        performAction();
                    }
                });
            } else {
                // MAX and Mintegral are null-checked because their loaders run only after earlier
                // steps in the chain fail.
                if (interstitialmaxAd != null && interstitialmaxAd.isReady()) {
                    interstitialmaxAd.showAd(AdConfig.instance.maxInterstitialId);
                } else if (facebookInterstitialAd.isAdLoaded() && !facebookInterstitialAd.isAdInvalidated()) {
                    facebookInterstitialAd.show();
                } else if (mInterstitalVideoHandler != null && mInterstitalVideoHandler.isReady()) {
                    mInterstitalVideoHandler.show();
                } else {
                    // No provider is ready, so the post-ad action runs directly.
                    performAction();
                }
            }
        }
    }

    /**
     * Loads MAX only when maxInterstitialId is non-null and non-empty. Otherwise nothing is loaded
     * and the chain stops here, so Facebook and Mintegral are not tried.
     */
    private void loadInterstitialMaxAd() {
        if (AdConfig.instance.maxInterstitialId != null && !AdConfig.instance.maxInterstitialId.isEmpty() && !AdConfig.instance.maxInterstitialId.equals("")) {
            // Each call creates a new object and listener that replace any earlier ones.
            interstitialmaxAd = new MaxInterstitialAd(AdConfig.instance.maxInterstitialId, this);
            interstitialmaxAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Closing the ad and a display failure both continue through performAction, so
                    // the flow moves on either way.
                    performAction();
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Log.e("zzzz", "Max Full onAdLoadFailed " + error.getMessage());
                    // A MAX load failure moves the chain to Facebook.
                    loadFacebookInterstitial();
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    performAction();
                }
            });
            interstitialmaxAd.loadAd();
        }
    }

    /**
     * Requires facebookInterstitialAd to have been created by initializeAds. Only
     * onInterstitialDismissed continues the flow, while onError passes the chain to Mintegral.
     */
    private void loadFacebookInterstitial() {


        DebugLog.log("Base Activity loadFacebookInterstitial Invoked");

        InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder = facebookInterstitialAd
                .buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        DebugLog.log("Base Activity Facebook Interstitial onInterstitialDisplayed Invoked");
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        DebugLog.log("Base Activity Facebook Interstitial onInterstitialDismissed Invoked");
                        performAction();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        DebugLog.log("Base Activity Facebook Interstitial onError Invoked " + adError.getErrorMessage());
                        // Ad error callback
                        loadMintegralInterstitialAd();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        DebugLog.log("Base Activity Facebook Interstitial onAdLoaded Invoked");
                        // Interstitial ad is loaded and ready to be displayed
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        DebugLog.log("Base Activity Facebook Interstitial onAdClicked Invoked");
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        DebugLog.log("Base Activity Facebook Interstitial onLoggingImpression Invoked");
                        // Ad impression logged callback
                    }
                });

        facebookInterstitialAd.loadAd(interstitialAdLoadConfigBuilder.build());
    }

    private void loadMintegralInterstitialAd() {
        // The last step of the chain. With no placement id, nothing is created,
        // mInterstitalVideoHandler keeps its previous value, and showInterstitial may fall back to
        // performAction.
        if (AdConfig.instance.mintegralPlacementId == null) {
            return;
        }

        mInterstitalVideoHandler = new MBInterstitialVideoHandler(this, AdConfig.instance.mintegralPlacementId, AdConfig.instance.mintegralUnitId);
        mInterstitalVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
            @Override
            public void onAdShow(MBridgeIds ids) {
                Log.e("zzzz", "onAdShow");
            }

            @Override
            public void onAdClose(MBridgeIds ids, RewardInfo rewardinfo) {

                Log.e("zzzz", "onAdClose rewardinfo :isCompleteView：" + rewardinfo.isCompleteView());
                // Closing the Mintegral ad continues through performAction; the other callbacks in
                // this listener only log.
                performAction();
            }

            @Override
            public void onAdCloseWithIVReward(MBridgeIds ids, RewardInfo rewardinfo) {
                Log.e("zzzz", "onAdCloseWithIVReward");
                Log.e("zzzz", rewardinfo.isCompleteView() ? "Video playback/playable is complete." : "Video playback/playable is not complete.");
            }

            @Override
            public void onShowFail(MBridgeIds ids, String errorMsg) {
                Log.e("zzzz", "onShowFail=" + errorMsg);
            }

            @Override
            public void onVideoAdClicked(MBridgeIds ids) {
                Log.e("zzzz", "onVideoAdClicked");
            }

            @Override
            public void onVideoComplete(MBridgeIds ids) {
                Log.e("zzzz", "onVideoComplete");
            }

            @Override
            public void onEndcardShow(MBridgeIds ids) {
                Log.e("zzzz", "onEndcardShow");
            }

            @Override
            public void onLoadSuccess(MBridgeIds ids) {
                Log.e("zzzz", "onLoadSuccess:" + Thread.currentThread());
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds ids) {
                Log.e("zzzz", "onVideoLoadSuccess:" + Thread.currentThread());
            }

            @Override
            public void onVideoLoadFail(MBridgeIds ids, String errorMsg) {
                Log.e("zzzz", "onVideoLoadFail errorMsg:" + errorMsg);
            }
        });

        mInterstitalVideoHandler.load();
    }
}

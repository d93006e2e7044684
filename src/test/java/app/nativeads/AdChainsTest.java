/*
 * Robolectric tests that open the app's screens and read ShadowLog to check the order in which ad
 * networks are tried as each load fails: banners, interstitials, native list rows and the app-open
 * ad. Before each test, allNetworksOn replaces the static AdConfig and starts Unity. Each test
 * idles the main looper so that posted callbacks run before trail reads the log. AdConfig.instance
 * and AdBannerHelper's static Mintegral banner are shared across tests, so defaults puts a fresh
 * config back after each one.
 */
package app.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrAppClass;
import com.melribex.writemarathitextonphoto.MarathiTxtEdtrMainActivity;
import com.melribex.writemarathitextonphoto.MarathiTxtEdtrPrivacyActivity;
import com.melribex.writemarathitextonphoto.MarathiTxtEdtrQuoteActivity;
import com.melribex.writemarathitextonphoto.R;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import config.AdConfig;

/** The ad fallback chains, run by the app's screens against the no-fill stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdChainsTest {

    /** One log line per banner network's failure: AdMob, Unity, MAX, Audience Network, Mintegral. */
    private static final String[] BANNER = {"WriteMarathiText/onAdFailedToLoad: ------code",
            "Unity/ Unity Banner Failed To Load", "Banner/Max Banner onError",
            "WriteMarathiText/onAdFailedToLoad: ------fb banner", "MBanner/on load failed"};

    /** Every flag on and every id set; Unity started as the splash screen does. */
    @Before
    public void allNetworksOn() {
        // The chained assignment makes c and AdConfig.instance the same object, so the id fields
        // below fill the live config.
        AdConfig c = AdConfig.instance = new AdConfig();
        c.admobBannerId = c.admobUnitId = c.googleInterstitialId = "admob";
        c.maxBannerId = c.maxInterstitialId = c.applovinNativeId = "max";
        c.facebookBannerId = c.facebookInterstitialId = c.facebookNativeId = "fb";
        c.mintegralPlacementId = "mbPlacement";
        c.mintegralUnitId = "mbUnit";
        UnityAds.initialize(RuntimeEnvironment.getApplication(), "unity", false, null);
        // Runs the callbacks that Unity's start posted, so every test begins with Unity already
        // initialised.
        idle();
    }

    /** AdConfig is static and outlives this class in the sandbox: leave the defaults behind. */
    @After
    public void defaults() {
        AdConfig.instance = new AdConfig();
    }

    private static void idle() {
        // Runs only the tasks that are due now on the main looper; tasks posted from other threads
        // may still be pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The given "tag/text" markers in the order the log shows them (each line counted once). */
    private static List<String> trail(String... markers) {
        List<String> seen = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            for (String m : markers) {
                // The break counts a line once, under the first marker in argument order. A line
                // matching both "a" and "b" adds only "a".
                if ((item.tag + "/" + item.msg).contains(m)) {
                    seen.add(m);
                    break;
                }
            }
        }
        return seen;
    }

    @Test
    public void bannerFallsThroughEveryNetworkAndLeavesAnEmptyContainer() {
        // setup runs create, start and resume, which is enough to start the screen's banner
        // request.
        MarathiTxtEdtrPrivacyActivity a = Robolectric.buildActivity(MarathiTxtEdtrPrivacyActivity.class).setup().get();
        idle();
        // Comparing lists checks both that all five networks failed and that they failed in this
        // order.
        assertEquals(Arrays.asList(BANNER), trail(BANNER));
        // Every network's view is gone again; Mintegral's is removed and released.
        RelativeLayout container = a.findViewById(R.id.bannerAdContainer);
        assertEquals(0, container.getChildCount());
        assertNull(AdBannerHelper.mintegralBanner);
    }

    @Test
    public void bannerWithAdMobOffStartsAtUnityAndStopsWithoutAMaxId() {
        // With AdMob's banner off and no MAX id, the chain starts at Unity and ends there.
        AdConfig.instance.bannerStatus = "off";
        AdConfig.instance.maxBannerId = "";
        MarathiTxtEdtrPrivacyActivity a = Robolectric.buildActivity(MarathiTxtEdtrPrivacyActivity.class).setup().get();
        idle();
        assertEquals(Arrays.asList(BANNER[1]), trail(BANNER));
        // The helper's static field still points at the layout's own Mintegral view.
        assertSame(a.findViewById(R.id.mb_banner_view), AdBannerHelper.mintegralBanner);
    }

    @Test
    public void interstitialChainRunsToMintegralThenLeavingRunsPerformActionOnce() {
        MarathiTxtEdtrMainActivity a = Robolectric.buildActivity(MarathiTxtEdtrMainActivity.class).setup().get();
        idle();
        String[] order = {"zzzz/No fill.", "Unity/onUnityAdsFailedToLoad", "zzzz/Max Full onAdLoadFailed",
                "WriteMarathiText/Base Activity Facebook Interstitial onError", "zzzz/onVideoLoadFail"};
        // The log shows every interstitial network failing, in this order.
        assertEquals(Arrays.asList(order), trail(order));

        // Nothing is ready, so the option opens at once through performAction.
        a.findViewById(R.id.btnPrivacy).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MarathiTxtEdtrPrivacyActivity.class.getName(), next.getComponent().getClassName());
        // A second read returning null proves that exactly one screen was started.
        assertNull(shadowOf(a).getNextStartedActivity());
        // performAction also starts loading the next interstitial.
        idle();
        // A second Mintegral failure shows the new load ran through the whole chain again.
        assertEquals(2, trail("zzzz/onVideoLoadFail").size());
    }

    @Test
    public void nativeRowFallsThroughEveryNetworkAndKeepsItsPlaceholder() throws Exception {
        MarathiTxtEdtrQuoteActivity a = Robolectric.buildActivity(MarathiTxtEdtrQuoteActivity.class).setup().get();
        RecyclerView list = a.recyclerView;
        // Polls up to 400 times, sleeping 25 ms each time (about 10 s), until the list has an
        // adapter and a holder at position 1. The sleep gives other threads time to deliver.
        for (int i = 0; i < 400 && (list.getAdapter() == null || list.findViewHolderForAdapterPosition(1) == null); i++) {
            idle();
            Thread.sleep(25);
        }
        idle();
        // Position 1 is expected to be the ad row; the cast fails if it holds another holder type.
        RelativeLayout row = ((NativeAdViewHolder) list.findViewHolderForAdapterPosition(1)).adContainer;
        String[] order = {"WriteMarathiText/onAdFailedToLoad: errorCode", "Native/Failed MaxNative", "WriteMarathiText/Native ad failed to load",
                "m/MBridgeIds: extraMessage"};
        assertEquals(Arrays.asList(order), trail(order));
        // After every network fails, the row still holds exactly one child, the visible
        // placeholder.
        assertEquals(1, row.getChildCount());
        assertEquals(View.VISIBLE, row.getChildAt(0).getVisibility());
    }

    @Test
    public void appOpenManagerLoadsEachTimeTheAppReturnsToTheForeground() {
        MarathiTxtEdtrAppClass app = (MarathiTxtEdtrAppClass) RuntimeEnvironment.getApplication();
        // commit writes at once, so the onCreate call below can already read the app-open unit.
        app.getSharedPreferences("sharedPrefFile", 0).edit().putString("appOpen", "appOpenUnit").commit();
        app.onCreate();
        ActivityController<MarathiTxtEdtrPrivacyActivity> first =
                Robolectric.buildActivity(MarathiTxtEdtrPrivacyActivity.class).setup();
        idle();
        // Opening the first screen brings the app to the foreground, which gives one load and one
        // failure.
        assertEquals(1, trail("AppOpenManager/onAdFailedToLoad").size());
        // A second screen opening while the app is in front is no return to the foreground.
        Robolectric.buildActivity(MarathiTxtEdtrPrivacyActivity.class).setup().pause().stop();
        idle();
        assertEquals(1, trail("AppOpenManager/onAdFailedToLoad").size());
        first.pause().stop();
        first.start().resume();
        idle();
        // Stopping and restarting the only screen counts as a return, which gives a second load.
        assertEquals(2, trail("AppOpenManager/onAdFailedToLoad").size());
    }
}

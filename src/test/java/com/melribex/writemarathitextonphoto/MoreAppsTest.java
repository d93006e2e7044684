/*
 * Drives the more-apps and privacy screens under Robolectric against a local app server stub that
 * each test starts fresh and closes afterwards. The list test feeds three entries and checks that
 * only complete ones reach the grid adapter, in server order. It then clicks items to check the
 * store link and the browser fallback. The error test leaves the stub empty and waits for the
 * toast, and the privacy test checks the bundled page and the back button.
 */
package com.melribex.writemarathitextonphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.melribex.host.AppServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStub server;

    @Before
    public void startServer() throws Exception {
        // A new stub for each test keeps one test's configured app list from carrying into the
        // next.
        server = new AppServerStub();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void listsServerAppsInOrderAndOpensTheirStorePage() throws Exception {
        // Each entry holds a name, an image URL and a package; the third entry has no package.
        server.setMoreApps(Arrays.asList(new String[]{"Alpha", "http://127.0.0.1:1/a.png", "com.ex.alpha"},
                new String[]{"Beta", "http://127.0.0.1:1/b.png", "com.ex.beta"},
                new String[]{"Short", "http://127.0.0.1:1/s.png"}));
        MarathiTxtEdtrMoreActivity a = Robolectric.buildActivity(MarathiTxtEdtrMoreActivity.class).setup().get();
        // The list arrives asynchronously from the server, so the shared pump waits for the
        // adapter before reading it.
        StartTest.pumpUntil(() -> a.appGrid.getAdapter() != null);
        ListAdapter apps = a.appGrid.getAdapter();
        // the entry short of a field is skipped
        assertEquals(2, apps.getCount());
        String[] names = {"Alpha", "Beta"};
        for (int i = 0; i < 2; i++) {
            // Each row is bound with a fresh view and its name is read, which checks that server
            // order is kept.
            assertEquals(names[i], ((TextView) apps.getView(i, null, a.appGrid).findViewById(R.id.tvAppName)).getText().toString());
        }
        // Position 1 is Beta, so the store intent carries com.ex.beta.
        a.appGrid.performItemClick(null, 1, 1);
        assertEquals("market://details?id=com.ex.beta", shadowOf(a).getNextStartedActivity().getDataString());

        // No store app: the web page opens instead
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.ex.alpha"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.ex.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // Position 0 is Alpha, so the fallback page must carry id=com.ex.alpha.
        a.appGrid.performItemClick(null, 0, 0);
        assertEquals(web.getData(), shadowOf(a).getNextStartedActivity().getData());
    }

    @Test
    public void serverErrorShowsToast() throws Exception {
        // nothing set: the server answers 404
        Robolectric.buildActivity(MarathiTxtEdtrMoreActivity.class).setup();
        // The request runs off the main thread, so the test pumps until a toast has been posted.
        StartTest.pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Some error occurred please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyShowsItsPageAndBackClosesIt() throws Exception {
        MarathiTxtEdtrPrivacyActivity p = Robolectric.buildActivity(MarathiTxtEdtrPrivacyActivity.class).setup().get();
        assertEquals("file:///android_asset/TextPhotoEditorPrivacy.html", shadowOf(p.webView).getLastLoadedUrl());
        // Opening the asset throws if the page is not bundled, so this proves the loaded URL names
        // a real file.
        p.getAssets().open("TextPhotoEditorPrivacy.html").close();
        p.findViewById(R.id.ivBack).performClick();
        assertTrue(p.isFinishing());
    }
}

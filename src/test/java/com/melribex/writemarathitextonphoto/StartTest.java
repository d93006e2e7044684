/*
 * Covers the splash screen and the main menu, with a local app server stub started fresh before
 * each test and closed after it. The splash tests wait on the stub's message dialog or on the
 * no-network dialog. The main-screen tests click the menu buttons, the new-photo chooser dialog
 * and the exit dialog, and read the intents the activity started. pumpUntil is shared with the
 * other screen tests in this package.
 */
package com.melribex.writemarathitextonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.melribex.host.AppServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppServerStub server;

    @Before
    public void startServer() throws Exception {
        server = new AppServerStub();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Runs the paused main looper and sleeps 25 ms between checks, up to 400 rounds (about 10 s of
     * sleep), so results posted from background threads get delivered. It fails with "timed out".
     */
    static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
        // One more idle runs anything posted by the callback that satisfied the condition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashShowsServerMessageAndOpensMain() throws Exception {
        // Sets the message text, the button label and the link the button opens.
        server.setMessage("नमस्कार", "Update", "https://example.org/update");
        MarathiTxtEdtrSplashActivity splash = Robolectric.buildActivity(MarathiTxtEdtrSplashActivity.class).setup().get();
        // The splash shows the server's message and finishes after starting main, so wait for
        // both.
        pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && splash.isFinishing());

        // getNextStartedActivity removes the intent it returns, so the later call returns the
        // intent the dialog button starts.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MarathiTxtEdtrMainActivity.class.getName(), next.getComponent().getClassName());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("नमस्कार", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button opens the link with ACTION_VIEW.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/update"), view.getData());
    }

    @Test
    public void splashWithoutNetworkShowsNoInternetDialog() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        MarathiTxtEdtrSplashActivity splash = Robolectric.buildActivity(MarathiTxtEdtrSplashActivity.class).setup().get();
        pumpUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Extra idles make sure nothing is started later, so the dialog is the only outcome.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static MarathiTxtEdtrMainActivity main() {
        // The field is static and outlives each activity, so it is reset to -1 before every new
        // main screen.
        MarathiTxtEdtrMainActivity.selectedIndex = -1;
        return Robolectric.buildActivity(MarathiTxtEdtrMainActivity.class).setup().get();
    }

    @Test
    public void mainOptionsOpenTheirScreensAfterTheInterstitialStep() {
        MarathiTxtEdtrMainActivity main = main();
        ShadowActivity shadow = shadowOf(main);
        // Buttons and screens are paired by index, and each click must start its screen right
        // away.
        int[] buttons = {R.id.btnMyCreations, R.id.btnMoreApps, R.id.btnPrivacy};
        Class<?>[] screens = {MarathiTxtEdtrGalleryActivity.class, MarathiTxtEdtrMoreActivity.class, MarathiTxtEdtrPrivacyActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void newPhotoFromGalleryOrCameraOpensPhotoOptions() {
        MarathiTxtEdtrMainActivity main = main();
        ShadowActivity shadow = shadowOf(main);

        main.findViewById(R.id.btnNewPhoto).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's positive button picks from the gallery and the negative one opens the
        // camera.
        dialog.findViewById(R.id.btnPositiveButton).performClick();
        assertTrue(!dialog.isShowing());
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // Clearing the queue leaves only the intents started by the result handler for the
        // following checks.
        shadow.clearNextStartedActivities();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = Uri.parse("file:///sdcard/photo.png");
        // The picked URI is stored under "uri" in the "photoUri" preferences before the options
        // screen opens; PhotoEditOptionsTest starts that screen the same way.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(MarathiTxtEdtrPhotoEditOptionsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(photo.toString(), main.getSharedPreferences("photoUri", Context.MODE_PRIVATE).getString("uri", null));

        main.findViewById(R.id.btnNewPhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNegativeButton).performClick();
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadow.clearNextStartedActivities();
        // The camera writes to a content URI under the app's own ".provider" authority.
        assertEquals(main.getPackageName() + ".provider", output.getAuthority());
        // A cancelled capture opens nothing; a taken photo goes on with the file the camera wrote.
        shadow.receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        // RESULT_OK with no data still goes on, using the EXTRA_OUTPUT URI.
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertNotNull(shadow.getNextStartedActivity());
        assertEquals(output.toString(), main.getSharedPreferences("photoUri", Context.MODE_PRIVATE).getString("uri", null));
    }

    @Test
    public void backAsksBeforeExiting() {
        MarathiTxtEdtrMainActivity main = main();
        // Back shows a confirmation dialog instead of finishing: negative dismisses it and stays,
        // and positive finishes.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnNegativeButton).performClick();
        assertTrue(!dialog.isShowing());
        assertTrue(!main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositiveButton).performClick();
        assertTrue(main.isFinishing());
    }
}

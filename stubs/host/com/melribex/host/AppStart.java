/*
 * Follows the app through at most five screens, screenshotting each one and any new dialog.
 */
package com.melribex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host program: starts the app under Robolectric from its launcher activity, with the
 * app-server and MediaStore stand-ins, follows it to the screen it lands on, and saves a
 * screenshot of every screen (and dialog) it shows under target/screens/, printing their texts.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private int shot;

    @Test
    public void start() throws Exception {
        try (AppServerStub server = new AppServerStub()) {
            server.setMessage("नमस्कार! Welcome to Write Marathi Text On Photo.", "OK", server.url() + "/update");
            List<String[]> apps = new ArrayList<>();
            apps.add(new String[]{"Marathi Status", server.url() + "/icon.png", "com.example.status"});
            server.setMoreApps(apps);
            Robolectric.setupContentProvider(HostMediaProvider.class, "media");

            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Dialog shown = null;
            // The chain ends early when a screen starts no other activity.
            for (int screens = 0; intent != null && screens < 5; screens++) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                intent = null;
                // Lets the network and the SDK stand-ins answer (a dialog may come after the next
                // screen is started), then follows the next screen.
                boolean dialogShown = false;
                // Runs up to 400 rounds with 25 ms of sleep each. It stops once a next screen is
                // known and either a dialog has shown or more than 160 rounds (4 s of sleeps) have
                // passed.
                for (int i = 0; i < 400 && !(intent != null && (dialogShown || i > 160)); i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    if (dialog != null && dialog != shown && dialog.isShowing()) {
                        shown = dialog;
                        dialogShown = true;
                        save(activity, dialog.getWindow().getDecorView(), screen.getSimpleName() + "-dialog");
                    }
                    if (intent == null) {
                        intent = shadowOf(activity).getNextStartedActivity();
                    }
                    Thread.sleep(25);
                }
                save(activity, activity.getWindow().getDecorView(), screen.getSimpleName());
            }
        }
    }

    private void save(Activity activity, View root, String name) throws Exception {
        // Bitmap.createBitmap rejects a zero size, which a view that has not been laid out would
        // give, so each side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + name + " (" + file + "): " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

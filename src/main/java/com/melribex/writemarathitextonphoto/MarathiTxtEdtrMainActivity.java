/*
 * Home screen that routes most options through one path. A click stores an option index in the
 * static selectedIndex and hands off to an InterstitialClickListener, and performAction later
 * switches on that index. The gallery and camera options end in activity results that write the
 * photo URI to the "photoUri" preferences and start the photo edit options screen. Back shows an
 * exit dialog built by the same buildDialog helper as the photo-source dialog.
 */
package com.melribex.writemarathitextonphoto;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.editor.KeyClickListenerC;
import app.nativeads.AdBannerHelper;

import java.io.File;

/**
 * Home screen. Every option goes through the interstitial step first; performAction then opens
 * the option that selectedIndex names.
 */
public class MarathiTxtEdtrMainActivity extends MarathiTxtEdtrBaseActivity {
    /**
     * Values of selectedIndex that performAction switches on. Gallery and camera are reached
     * through the photo-source dialog, and the others through home screen buttons.
     */
    public static final int OPTION_GALLERY = 0;
    public static final int OPTION_CAMERA = 1;
    public static final int OPTION_MY_CREATIONS = 2;
    public static final int OPTION_MORE_APPS = 3;
    public static final int OPTION_PRIVACY = 4;

    /**
     * Static, so it is shared by all instances. Its initial -1 matches no case, so performAction
     * opens nothing until an option has been chosen.
     */
    public static int selectedIndex = -1;
    /**
     * Set just before the capture starts and read in cameraLauncher's callback, because the camera
     * writes to this URI instead of returning it in the result.
     */
    public Uri cameraImageUri;

    /** A picked or captured photo goes to the photo edit options screen. */
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled pick, or a result without a URI, opens nothing.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                    openPhotoOptions(result.getData().getData());
                }
            });

    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    openPhotoOptions(cameraImageUri);
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marathitxtedtractivity_main);
        initializeAds();
        loadGoogleInterstitial();
        findViewById(R.id.btnNewPhoto).setOnClickListener(new MainMenuClickListener(this, 0));
        findViewById(R.id.btnMyCreations).setOnClickListener(option(OPTION_MY_CREATIONS));
        findViewById(R.id.btnMoreApps).setOnClickListener(option(OPTION_MORE_APPS));
        findViewById(R.id.btnPrivacy).setOnClickListener(option(OPTION_PRIVACY));
        AdBannerHelper.show(this, findViewById(R.id.bannerAdContainer), findViewById(R.id.mb_banner_view));
    }

    /** Remembers the option, then shows the interstitial; performAction follows it. */
    private View.OnClickListener option(int index) {
        // Each returned click listener gets its own interstitial listener. The lambda sets the
        // index first so that performAction sees the right option.
        InterstitialClickListener interstitial = new InterstitialClickListener(this, 0);
        return view -> {
            selectedIndex = index;
            interstitial.onClick(view);
        };
    }

    /** New photo: asks whether it comes from the gallery or the camera. */
    public void onPrimaryOptionClick() {
        AlertDialog dialog = buildDialog(getString(R.string.main_photo_source), getString(R.string.main_gallery), getString(R.string.main_camera));
        dialog.findViewById(R.id.btnPositiveButton).setOnClickListener(new MainSecondDialogClickListener(this, dialog));
        // The camera listener is built once, when the dialog opens, and the button dismisses the
        // dialog before starting the camera option.
        View.OnClickListener camera = option(OPTION_CAMERA);
        dialog.findViewById(R.id.btnNegativeButton).setOnClickListener(view -> {
            dialog.dismiss();
            camera.onClick(view);
        });
    }

    /** The photo-source dialog's gallery button. */
    public void onSecondDialogConfirmed() {
        option(OPTION_GALLERY).onClick(null);
    }

    public void onExitDialogConfirmed() {
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back only opens this dialog; the screen stays open
        // until one of the dialog's button handlers acts.
        AlertDialog dialog = buildDialog(getString(R.string.main_exit_message), getString(R.string.main_yes), getString(R.string.main_no));
        dialog.findViewById(R.id.btnPositiveButton).setOnClickListener(new MainExitDialogClickListener(this, dialog));
        dialog.findViewById(R.id.btnNegativeButton).setOnClickListener(new KeyClickListenerC(dialog, 2));
    }

    private AlertDialog buildDialog(String message, String positive, String negative) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(getLayoutInflater().inflate(R.layout.marathitxtedtrdialog_view, null, false))
                .create();
        // The dialog is shown before its views are looked up, because AlertDialog installs the
        // inflated view only when it is first shown. The texts are then set on the visible dialog.
        dialog.show();
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(message);
        ((Button) dialog.findViewById(R.id.btnPositiveButton)).setText(positive);
        ((Button) dialog.findViewById(R.id.btnNegativeButton)).setText(negative);
        return dialog;
    }

    /** Runs once the interstitial step is over: loads the next one and opens the chosen option. */
    @Override
    public void performAction() {
        super.performAction();
        switch (selectedIndex) {
            case OPTION_GALLERY:
                pickImageLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                break;
            case OPTION_CAMERA:
                // The file lives in the app's own external pictures folder and has a millisecond
                // timestamp in its name, so each capture gets a new file.
                File photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "camera_" + System.currentTimeMillis() + ".jpg");
                // The authority is the package name plus ".provider" and must match the
                // FileProvider the app declares. The write grant below lets the camera app fill
                // this URI.
                cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photo);
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                capture.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                cameraLauncher.launch(capture);
                break;
            case OPTION_MY_CREATIONS:
                startActivity(new Intent(this, MarathiTxtEdtrGalleryActivity.class));
                break;
            case OPTION_MORE_APPS:
                new MoreActivityClickListener(this, 0).onClick(null);
                break;
            case OPTION_PRIVACY:
                startActivity(new Intent(this, MarathiTxtEdtrPrivacyActivity.class));
                break;
        }
    }

    /** The options screen reads the photo from the "photoUri" preferences, not from extras. */
    private void openPhotoOptions(Uri uri) {
        // apply writes in the background but updates the in-memory preferences at once, so the
        // next screen's read already sees the URI.
        SharedPreferences.Editor edit = getSharedPreferences("photoUri", MODE_PRIVATE).edit();
        edit.putString("uri", String.valueOf(uri));
        edit.apply();
        startActivity(new Intent(this, MarathiTxtEdtrPhotoEditOptionsActivity.class));
    }
}

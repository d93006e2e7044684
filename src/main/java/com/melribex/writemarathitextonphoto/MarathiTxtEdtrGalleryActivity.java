/*
 * Shows the saved images in a two-column grid. On create it checks storage permissions. When they
 * are granted and the network check passes, it shows the banner and calls loadImages. loadImages
 * shows the loader and submits a LoadFilesTask to a single-thread executor, and that task posts
 * UiUpdater, which sets the adapter. The same check-and-load path runs again after a permission
 * request, and the result launcher reloads the grid when a launched activity reports a deletion.
 */
package com.melribex.writemarathitextonphoto;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import models.GalleryItem;
import app.nativeads.AdBannerHelper;
import app.nativeads.GridSpanSizeLookup;
import app.ui.GalleryAdapter;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MarathiTxtEdtrGalleryActivity extends MarathiTxtEdtrBaseActivity implements GalleryAdapter.GalleryHost {
    public static final int DEFAULT_CODE = 0;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public GalleryAdapter adapter;
    public TextView emptyView;
    /**
     * Created in onCreate and shut down in onDestroy; loadImages needs it to exist.
     */
    public ExecutorService executor;

    /**
     * Main-looper handler that LoadFilesTask posts its UI update to.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The final-image activity's delete listener sets exactly this pair, RESULT_OK
                // with an ACTION_DELETE intent, so a deletion triggers a reload; any other result
                // leaves the grid as it is.
                if (result.getResultCode() == Activity.RESULT_OK && Objects.equals(result.getData().getAction(), Intent.ACTION_DELETE)) {
                    loadImages();
                }
            }
    );

    public final void loadImages() {
        showLoader(this);
        // A fresh list per call, so a reload never adds to the items of an earlier load.
        ArrayList<GalleryItem> list = new ArrayList<>();
        executor.submit(new LoadFilesTask(this, list));
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdBannerHelper.pauseMintegral();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdBannerHelper.resumeMintegral();
    }

    @Override
    public final void onDestroy() {
        // shutdown lets an already submitted task finish but rejects new submissions.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marathitxtedtractivity_gallery);
        executor = Executors.newSingleThreadExecutor();
        backButton = findViewById(R.id.ivBack);
        recyclerView = findViewById(R.id.rcvGalleryContainer);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // This second manager replaces the first one set above; it keeps two columns and adds the
        // span lookup built from the RecyclerView.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        mLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(recyclerView));
        recyclerView.setLayoutManager(mLayoutManager);
        emptyView = findViewById(R.id.tvEmpView);
        backButton.setOnClickListener(new GalleryClickListener(this, 0));
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Loading needs both read and write storage permission, and a single missing one is enough
        // to request both.
        boolean hasPermissions = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
                break;
            }
        }
        if (hasPermissions) {
            // The banner and images load only when NetworkUtils.isConnected returns true. Otherwise the no-internet
            // dialog is shown and nothing loads.
            if (utils.NetworkUtils.isConnected(this)) {
                AdBannerHelper.show(this, findViewById(R.id.bannerAdContainer), findViewById(R.id.mb_banner_view));
                loadImages();
            } else showNoInternetDialog(this);
        } else {
            // The answer arrives in onRequestPermissionsResult under request code 1023.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1023);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant state is read again with checkSelfPermission rather than from grantResults or
        // requestCode, so the outcome follows the current permission state.
        String[] requiredPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean hasPermissions = true;
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
                break;
            }
        }
        if (hasPermissions) {
            if (utils.NetworkUtils.isConnected(this)) {
                AdBannerHelper.show(this, findViewById(R.id.bannerAdContainer), findViewById(R.id.mb_banner_view));
                loadImages();
            } else showNoInternetDialog(this);
        } else {
            // In the denied case a custom dialog shows only the positive button, on a transparent
            // window background so that the layout's own background shows.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.marathitxtedtrdialog_view, null);
            TextView tv_msg = dialogView.findViewById(R.id.tvMessage);
            Button btn_neg = dialogView.findViewById(R.id.btnNegativeButton);
            Button btn_pos = dialogView.findViewById(R.id.btnPositiveButton);
            btn_neg.setVisibility(View.GONE);
            btn_pos.setVisibility(View.VISIBLE);
            tv_msg.setText("We Can`t Work Without Storage Permission.");
            btn_pos.setText("Ok");
            builder.setView(dialogView);
            Dialog alertDialog = builder.create();
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btn_pos.setOnClickListener(new DialogDismissClickListener(alertDialog, 0));
            alertDialog.show();
        }
    }
}

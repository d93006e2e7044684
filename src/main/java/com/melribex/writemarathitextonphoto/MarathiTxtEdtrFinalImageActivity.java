/*
 * Shows the final edited image and lets the user delete or share it, while a banner and, if
 * requested, an interstitial are loaded. onCreate reads the image URI and flags from the intent
 * extras, shows the loader, queues ImageSaveTask on a single-thread executor and asks the media
 * scanner to index the file. Leaving the screen goes through finishOrShowAd. With the showAd
 * extra, it shows an interstitial, and the overridden performAction navigates once the ad ends or
 * when none is ready; otherwise it navigates at once. If the image came from the gallery,
 * navigation returns to the caller; otherwise it opens the main activity.
 */
package com.melribex.writemarathitextonphoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.mbridge.msdk.out.MBBannerView;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.nativeads.AdBannerHelper;
import app.nativeads.MediaScanListener;
import utils.FileUtils;

public class MarathiTxtEdtrFinalImageActivity extends MarathiTxtEdtrBaseActivity {

    /**
     * URI of the edited image, parsed from the "outputUri" extra. Both sharing and the media scan
     * depend on it.
     */
    public Uri outputUri;

    public static final int defaultCode = 0;
    /**
     * Read from the "from_gallery" extra. It decides whether leaving only finishes or first opens
     * the main activity.
     */
    public boolean fromGallery;
    public ImageView ivBack, ivDelete, ivShare, ivPrevImage;
    /**
     * Created at the start of onCreate, before the network check, so it is non-null in onDestroy
     * even when the device is offline.
     */
    public ExecutorService executor;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marathitxtedtractivity_final_image);

        executor = Executors.newSingleThreadExecutor();

        ivBack = findViewById(R.id.ivBack);
        ivDelete = findViewById(R.id.ivDelete);
        ivShare = findViewById(R.id.ivShare);
        ivPrevImage = findViewById(R.id.ivPrevImage);

        // The back icon takes the same exit path as the system back button.
        ivBack.setOnClickListener(view -> onBackPressed());

        ivDelete.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.marathitxtedtrdialog_view, null);

            TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
            Button btnNegativeButton = dialogView.findViewById(R.id.btnNegativeButton);
            Button btnPositiveButton = dialogView.findViewById(R.id.btnPositiveButton);

            btnNegativeButton.setVisibility(View.VISIBLE);
            btnPositiveButton.setVisibility(View.VISIBLE);

            tvMessage.setText("Are you sure you want to delete this photo?");
            btnPositiveButton.setText("Yes");
            btnNegativeButton.setText("No");

            builder.setView(dialogView);

            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The delete and dismiss actions live in separate listener classes that receive this
            // activity and the dialog.
            btnPositiveButton.setOnClickListener(new DeleteClickListener(this, dialog));
            btnNegativeButton.setOnClickListener(new DialogDismissClickListener(dialog, 0));
            dialog.show();
        });

        ivShare.setOnClickListener(view -> {
            try {
                Context context = this;
                // The authority must match a FileProvider declared for this package. A file that
                // cannot be resolved fails requireNonNull, and that exception, like any other
                // here, is only printed, so sharing then does nothing.
                String authority = context.getPackageName() + ".provider";
                File file = FileUtils.getFile(context, outputUri);
                Objects.requireNonNull(file);
                Uri photoURI = FileProvider.getUriForFile(context, authority, file);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                intent.setType("image/png");
                safedkStartActivity(context, Intent.createChooser(intent, "Share to"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Without a connection, only the no-connection dialog appears: no extras are read, no
        // banner or image is loaded, and the loader is not shown.
        if (utils.NetworkUtils.isConnected(this)) {
            try {
                // Any failure reading the extras, such as a missing "outputUri", triggers
                // finishOrShowAd and skips the banner and the image load.
                outputUri = Uri.parse(getIntent().getExtras().get("outputUri").toString());
                fromGallery = getIntent().getBooleanExtra("from_gallery", false);

                if (getIntent().getBooleanExtra("showAd", false)) {
                    // Loading starts here so that an interstitial can be ready by the time
                    // finishOrShowAd calls showInterstitial on exit.
                    loadGoogleInterstitial();
                }
            } catch (Exception e) {
                e.printStackTrace();
                finishOrShowAd();
                return;
            }

            AdBannerHelper.show(this, (RelativeLayout) findViewById(R.id.bannerAdContainer),
                    (MBBannerView) findViewById(R.id.mb_banner_view));

            // The loader is shown before the background bitmap load is queued. ImageSaveTask hides
            // it.
            showLoader(this);

            executor.submit(new ImageSaveTask(this));

            // The scan runs alongside the background task and passes the path part of outputUri as
            // the file to index.
            MediaScannerConnection.scanFile(this, new String[]{outputUri.getPath()},
                    new String[]{"image/png"},
                    new MediaScanListener()
            );
        } else {
            showNoInternetDialog(MarathiTxtEdtrFinalImageActivity.this);
        }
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
        // shutdown lets an already queued ImageSaveTask finish but rejects new tasks; it does not
        // interrupt the running one.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // The result is set before finishOrShowAd because finishing may happen now or later from
        // performAction. super is not called, so back presses go only through that path.
        setResult(RESULT_OK, new Intent(Intent.ACTION_SEND));
        finishOrShowAd();
    }

    /**
     * If the extras failed to parse, fromGallery is still false, so this path opens the main
     * activity before finishing.
     */
    public final void finishOrShowAd() {
        if (getIntent().getBooleanExtra("showAd", false))
            showInterstitial();
        else {
            if (fromGallery)
                finish();
            else {
                safedkStartActivity(this, new Intent(this, MarathiTxtEdtrMainActivity.class));
                finish();
            }
        }
    }

    @Override
    public final void performAction() {
        // Overrides the base version, which would start a new ad load. Instead, when an
        // interstitial closes or none is ready, the screen exits using the same fromGallery rule
        // as finishOrShowAd.
        if (fromGallery)
            finish();
        else {
            safedkStartActivity(this, new Intent(this, MarathiTxtEdtrMainActivity.class));
            finish();
        }
    }

    // Logs the call through SafeDK, then starts the activity unless the intent is null
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}

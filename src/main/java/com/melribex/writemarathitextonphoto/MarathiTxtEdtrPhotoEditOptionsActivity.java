package com.melribex.writemarathitextonphoto;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melribex.writemarathitextonphoto.cropview.MarathiTxtEdtrCropImageView;
import com.melribex.writemarathitextonphoto.cropview.MarathiTxtEdtrCropImageView.CropMode;

import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.editor.KeyClickListenerF;
import app.editor.KeyClickListenerG;
import app.editor.LoadCallback;
import app.nativeads.MediaStoreHelper;
import app.ui.ImageEffectAdapter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import utils.FileUtils;

/**
 * Photo edit options: crops the chosen photo, gives it a filter and a brightness adjustment, and
 * hands the result to the final editor. The photo comes from the "photoUri" preferences.
 */
public class MarathiTxtEdtrPhotoEditOptionsActivity extends MarathiTxtEdtrBaseActivity
        implements ImageEffectAdapter.EditorHost {

    public MarathiTxtEdtrCropImageView cropImageView;
    /**
     * Crop modes and the adjustment seek bar.
     */
    public View optionsPanel;
    public RecyclerView effectRecyclerView;
    public ImageEffectAdapter effectAdapter;
    /**
     * Holds the Crop, Filter and Adjust buttons; the open one is marked as selected.
     */
    public ViewGroup optionsBar;

    public Uri imageUri;
    /**
     * The photo decoded at most maxImageSize on either side; filters and the adjustment start from
     * it.
     */
    public Bitmap sourceBitmap;
    public int maxImageSize;
    public final LoadCallback cropCallback = new LoadCallbackLogger();
    /**
     * The crop mode last chosen; other panels fit the image, and the crop panel and Done bring
     * this mode back.
     */
    public CropMode currentState = CropMode.FREE;

    /**
     * One worker thread, so filter and save tasks run in the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marathitxtedtractivity_photo_edit_options);
        // The seek bar's chain has no error consumer, so its errors end up here and are dropped.
        RxJavaPlugins.setErrorHandler(new ErrorCallback(this));

        imageUri = Uri.parse(getSharedPreferences("photoUri", MODE_PRIVATE).getString("uri", ""));
        FileUtils.loadImageInfo(this, imageUri);
        maxImageSize = FileUtils.getMaxImageSize();

        cropImageView = findViewById(R.id.cropImageView);
        optionsPanel = findViewById(R.id.llOptionsPanel);
        optionsBar = findViewById(R.id.llPhotoOptions);
        effectRecyclerView = findViewById(R.id.rcvImageEffects);
        effectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((SeekBar) findViewById(R.id.sbAdjust)).setOnSeekBarChangeListener(new SeekBarListener(this));

        findViewById(R.id.tvOptionCrop).setOnClickListener(new KeyClickListenerF(this, 2));
        findViewById(R.id.tvOptionFilter).setOnClickListener(new PhotoOptionsToggleClickListener(this, 1));
        findViewById(R.id.tvOptionAdjust).setOnClickListener(new PhotoOptionsPanelClickListener(this, 1));
        // All of these end in onClick(View).
        findViewById(R.id.tvBack).setOnClickListener(new ClickDispatcher(this, 0));
        findViewById(R.id.tvDone).setOnClickListener(new KeyClickListenerG(this, 2));
        findViewById(R.id.tvCropFree).setOnClickListener(new GalleryClickListener(this, 1));
        findViewById(R.id.tvCropFit).setOnClickListener(new DialogDismissClickListener(this, 1));
        findViewById(R.id.tvCropSquare).setOnClickListener(new MultiActionClickListener(this, 1));
        findViewById(R.id.tvCrop4x3).setOnClickListener(new ViewHideClickListener(this, 1));
        findViewById(R.id.tvCrop3x4).setOnClickListener(new FinalEditCloseClickListener(this, 1));
        findViewById(R.id.tvCrop16x9).setOnClickListener(new CameraCaptureClickListener(this, 1));
        findViewById(R.id.tvCrop9x16).setOnClickListener(new SaveImageClickListener(this, 1));

        // FilterListLoader hides the loader once the photo and the filter list are ready.
        showLoader(this);
        executor.submit(new FilterListLoader(this));
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvDone:
                saveAndContinue();
                break;
            case R.id.tvCropFree:
                chooseCropMode(CropMode.FREE);
                break;
            case R.id.tvCropFit:
                chooseCropMode(CropMode.FIT_IMAGE);
                break;
            case R.id.tvCropSquare:
                chooseCropMode(CropMode.SQUARE);
                break;
            case R.id.tvCrop4x3:
                chooseCropMode(CropMode.RATIO_4_3);
                break;
            case R.id.tvCrop3x4:
                chooseCropMode(CropMode.RATIO_3_4);
                break;
            case R.id.tvCrop16x9:
                chooseCropMode(CropMode.RATIO_16_9);
                break;
            case R.id.tvCrop9x16:
                chooseCropMode(CropMode.RATIO_9_16);
                break;
        }
    }

    private void chooseCropMode(CropMode mode) {
        currentState = mode;
        applyState(currentState);
        cropImageView.setShowFrame(true);
    }

    public void applyState(CropMode state) {
        cropImageView.setCropMode(state);
    }

    /**
     * Marks the option whose id is given; -1 matches none, so it clears the mark.
     */
    public void setSelectedOption(int id) {
        for (int i = 0; i < optionsBar.getChildCount(); i++) {
            View option = optionsBar.getChildAt(i);
            option.setSelected(option.getId() == id);
        }
    }

    public void hideOptionPanels() {
        effectRecyclerView.setVisibility(View.GONE);
        optionsPanel.setVisibility(View.GONE);
    }

    /**
     * Crops the shown (filtered, adjusted) photo in the chosen mode, writes it as the temp image
     * and opens the final editor on it. A failure only hides the loader.
     */
    private void saveAndContinue() {
        applyState(currentState);
        Bitmap cropped = cropImageView.getCroppedBitmap();
        showLoader(this);
        executor.submit(() -> {
            try {
                Uri outputUri = MediaStoreHelper.createImageUri(this, Bitmap.CompressFormat.PNG, true);
                try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
                    cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                uiHandler.post(() -> {
                    Intent intent = new Intent(this, MarathiTxtEdtrFinalImageEditActivity.class);
                    intent.putExtra("outputUri", outputUri);
                    startActivity(intent);
                    finish();
                });
            } catch (Exception e) {
                e.printStackTrace();
                uiHandler.post(this::hideLoader);
            }
        });
    }
}

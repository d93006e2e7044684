/*
 * Runs the photo editing screen for an image passed in through the "outputUri" extra. The image is
 * loaded into the edit view, and text, quotes, stickers, backgrounds and colors are added through
 * pickers and child screens whose results come back to launchers registered as fields. A
 * single-thread executor runs background work, such as editor setup and sticker decoding, one task
 * at a time in the order submitted. The editingText field ties a sticker text chosen for editing
 * or recoloring to the edit result or color picker that follows. The temporary output image is
 * removed from the media store or from disk when the screen finishes or is destroyed.
 */
package com.melribex.writemarathitextonphoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ProgressCallback;
import app.nativeads.AdBannerHelper;
import app.ui.BackgroundPickerAdapter;
import app.ui.BackgroundPickerAdapter.BackgroundPickListener;
import utils.DebugLog;
import utils.FileUtils;
import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrEditImageView;
import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrLineColorPicker;
import com.melribex.writemarathitextonphoto.ui.stickers.MarathiTxtEdtrStickersActivity;
import com.mbridge.msdk.out.MBBannerView;
import model.QuoteItem;
import sticker.StickerCallback;
import sticker.StickerTextView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MarathiTxtEdtrFinalImageEditActivity extends MarathiTxtEdtrBaseActivity
    implements ProgressCallback, BackgroundPickListener, StickerCallback {

  public ImageView backButton, saveButton, pickFromCameraButton, pickFromGalleryButton;

  public RelativeLayout backgroundPickerContainer, colorPickerContainer;
  public ImageView closeBackgroundPickerButton, closeColorPickerButton;
  public RecyclerView backgroundRecyclerView;

  public BackgroundPickerAdapter backgroundAdapter;
  public MarathiTxtEdtrLineColorPicker colorPicker;
  public LinearLayout imageOptionsContainer;

  /**
   * URI of the temporary image being edited. deleteOutputImage sets it to null after it deletes
   * the image, so a later call from onDestroy or finish returns early.
   */
  public Uri outputUri;
  /**
   * Has one thread, so submitted tasks never overlap. It is shut down in onDestroy.
   */
  public ExecutorService executor;

  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public MarathiTxtEdtrEditImageView editImageView;
  public static final int NONE = 0;

  /**
   * Sent as the "outputUri" extra to the final image screen by performAction.
   */
  public Uri resultUri;

  /**
   * The first entry is the default text color when an add-text result has no "color" extra.
   */
  public final String[] colorPalette = {
      "#212121", "#616161", "#9E9E9E", "#FFFFFF", // Dark to light grays
      "#3E2723", "#6D4C41", "#8D6E63",            // Brown tones
      "#E64A19", "#FF7043",                       // Rust to Orange
      "#FF6F00", "#FFEB3B", "#FFF59D",            // Yellows to Lemon
      "#AEEA00", "#C6FF00",                       // Limes
      "#00C853", "#69F0AE", "#9E9D24", "#D4E157", // Greens
      "#1B5E20", "#4CAF50", "#A5D6A7",            // Dark green to Mint
      "#00695C", "#00897B", "#4DB6AC",            // Teals
      "#00838F", "#00BCD4", "#4DD0E1",            // Cyans
      "#1565C0", "#2196F3", "#BBDEFB",            // Blues
      "#1A237E", "#3F51B5", "#7986CB",            // Deep Blue / Indigo
      "#4527A0", "#673AB7", "#B39DDB",            // Purples
      "#4A148C", "#8E24AA", "#BA68C8",            // Magentas
      "#AD1457", "#E91E63", "#F06292",            // Pinks
      "#D50000", "#F44336"                        // Reds
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.marathitxtedtractivity_final_image_edit);
    // Created before anything is submitted to it: InitEditorTask below, and sticker decoding from
    // StickerResultCallback.
    executor = Executors.newSingleThreadExecutor();

    try {
      // A missing extras bundle or "outputUri" key throws here, and the catch then finishes the
      // screen.
      outputUri = Uri.parse(getIntent().getExtras().get("outputUri").toString());
    } catch (Exception ex) {
      ex.printStackTrace();
      finish();
    }

    backButton = findViewById(R.id.ivBack);
    saveButton = findViewById(R.id.ivSave);

    editImageView = findViewById(R.id.editImageView);

    backgroundPickerContainer = findViewById(R.id.rlBackgroundPickerContainer);
    closeBackgroundPickerButton = findViewById(R.id.ivCloseBackgroundPicker);
    backgroundRecyclerView = findViewById(R.id.rcvBackgroundPicker);

    colorPickerContainer = findViewById(R.id.rlColorPickerContainer);
    closeColorPickerButton = findViewById(R.id.ivCloseColorPicker);
    colorPicker = findViewById(R.id.colorPicker);

    imageOptionsContainer = findViewById(R.id.llImagePickOptionsContainer);
    pickFromCameraButton = findViewById(R.id.ivPickFromCamera);
    pickFromGalleryButton = findViewById(R.id.ivPickFromGallery);

    // Background thumbnails scroll sideways in a single row.
    backgroundRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    // Loading is asynchronous. ImageLoadCallback only logs whether it worked.
    editImageView.loadAsync(this, outputUri, new ImageLoadCallback());

    // Frame buttons
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // Deletes the temporary file directly. The finish call below then also runs
          // deleteOutputImage.
          FileUtils.getFile(MarathiTxtEdtrFinalImageEditActivity.this,
                  outputUri).delete();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        finish();
      }
    });

    closeBackgroundPickerButton.setOnClickListener(new ViewHideClickListener(this, 0));
    closeColorPickerButton.setOnClickListener(new FinalEditCloseClickListener(this, 0));
    findViewById(R.id.ivCloseBackgroundPickerContainer).setOnClickListener(new PhotoOptionsToggleClickListener(this, 0));
    findViewById(R.id.ivCloseColorPickerContainer).setOnClickListener(new PhotoOptionsPanelClickListener(this, 0));
    saveButton.setOnClickListener(new SaveImageClickListener(this, 0));
    pickFromCameraButton.setOnClickListener(new CameraCaptureClickListener(this, 0));
    pickFromGalleryButton.setOnClickListener(new MultiActionClickListener(this, 0));

    // Internet Connection handling
    if (utils.NetworkUtils.isConnected(this)) {
      // Editor setup runs on the executor thread instead of the main thread.
      executor.submit(new InitEditorTask(this));
      loadGoogleInterstitial();
      AdBannerHelper.show(this,
              (RelativeLayout) findViewById(R.id.bannerAdContainer),
              (MBBannerView) findViewById(R.id.mb_banner_view));
    } else {
      showNoInternetDialog(this);
    }
  }

  @Override
  public void performAction() {
    // Hands resultUri to the final image screen. Because finish is overridden, finishing here also
    // deletes this screen's temporary output image.
    Intent intent = new Intent(MarathiTxtEdtrFinalImageEditActivity.this, MarathiTxtEdtrFinalImageActivity.class);
    intent.putExtra("outputUri", resultUri);
    startActivity(intent);
    finish();
  }

  @Override
  public void finish() {
    // Overridden so that every path that calls finish deletes the temporary image before the
    // activity closes.
    deleteOutputImage();
    super.finish();
  }

  public File createImageFile() throws IOException {
    // Builds a prefix such as "PNG_" followed by the date and time. createTempFile then adds
    // generated digits before ".png", so two calls in the same second still get different names.
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "PNG_" + timeStamp;
    // The folder is Pictures/<app name with spaces removed>/temp, so an app name of "My App" gives
    // "MyApp/temp".
    File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getResources().getString(R.string.app_name).replace(" ", "")+"/temp");
    // mkdirs also creates any missing parent folders, which createTempFile needs before it can
    // create the file.
    if (!storageDir.exists()) {
      storageDir.mkdirs();
    }
    return File.createTempFile(imageFileName, ".png", storageDir);
  }

  /**
   * Looks up the media store row whose DATA column equals the file's absolute path. If a row is
   * found, it deletes through the content resolver so the index entry goes with the image. If no
   * row is found, it deletes the file on disk directly.
   */
  public void deleteOutputImage() {
    // Makes repeated calls do nothing once the image has been deleted.
    if (outputUri == null) return;

    try {
      String[] projection = { MediaStore.Images.Media._ID };
      String selection = MediaStore.Images.Media.DATA + " = ?";
      String[] selectionArgs = { FileUtils.getFile(this, outputUri).getAbsolutePath() };

      Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);

      if (cursor.moveToFirst()) {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
        Uri itemUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        getContentResolver().delete(itemUri, null, null);
      } else {
        try {
          FileUtils.getFile(this, outputUri).delete();
        } catch (Exception exception) {
          exception.printStackTrace();
          // Returns before outputUri is cleared, so a later call tries the deletion again.
          return;
        }
      }

      cursor.close();
      // Cleared only after a deletion pass, which makes the second call from finish or onDestroy a
      // no-op.
      outputUri = null;
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public void onBackPressed() {
    // Back always goes to the main screen instead of the previous one, then finishes, which also
    // deletes the temporary image.
    startActivity(new Intent(MarathiTxtEdtrFinalImageEditActivity.this, MarathiTxtEdtrMainActivity.class));
    finish();
  }

  @SuppressLint("NonConstantResourceId")
  public void onClick(View view) {
    switch (view.getId()) {
      // Main tool options menu
      case R.id.ivPickBackground:
        backgroundPickerContainer.setVisibility(View.VISIBLE);
        break;
      case R.id.ivPickColor:
        colorPickerContainer.setVisibility(View.VISIBLE);
        break;
      case R.id.ivGallery:
        // Only GONE counts as hidden. Both VISIBLE and INVISIBLE switch to GONE.
        if (imageOptionsContainer.getVisibility() == View.GONE) {
          imageOptionsContainer.setVisibility(View.VISIBLE);
        } else {
          imageOptionsContainer.setVisibility(View.GONE);
        }
        break;
      case R.id.ivAddSticker:
        Intent stickerIntent = new Intent(this, MarathiTxtEdtrStickersActivity.class);
        stickerLauncher.launch(stickerIntent);
        break;
      case R.id.ivAddText:
        Intent textIntent = new Intent(this, MarathiTxtEdtrAddTextActivity.class);
        addTextLauncher.launch(textIntent);
        break;
      case R.id.ivQuotes:
        Intent quoteIntent = new Intent(this, MarathiTxtEdtrQuoteActivity.class);
        quoteLauncher.launch(quoteIntent);
        break;
    }
  }

  public final ActivityResultLauncher<Intent> pickImageLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          new app.nativeads.NativeAdAndPickResultListener(this)
      );

  /**
   * On an OK result, saves outputUri as text under "uri" in the "photoUri" preferences, then
   * starts the photo options screen.
   */
  public final ActivityResultLauncher<Intent> photoOptionsLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
          if (result.getResultCode() == Activity.RESULT_OK) {
            Intent optionsIntent = new Intent(MarathiTxtEdtrFinalImageEditActivity.this, MarathiTxtEdtrPhotoEditOptionsActivity.class);
            SharedPreferences pref = getSharedPreferences("photoUri", MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            // String.valueOf writes the text "null" if outputUri has already been cleared.
            edit.putString("uri", String.valueOf(outputUri));
            edit.apply();
            startActivity(optionsIntent);
          }
        }
      }
  );

  public final ActivityResultLauncher<Intent> addTextLauncher =
          registerForActivityResult(
                  new ActivityResultContracts.StartActivityForResult(),
                  result -> {
                    // Missing extras fall back to the arya font and the first palette color for
                    // the added text. The logs above use -1 to show a missing value.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                      Intent data = result.getData();
                      DebugLog.log("text" + " :: " + data.getStringExtra("text"));
                      DebugLog.log("fontRes" + " :: " + data.getIntExtra("fontRes", -1));
                      DebugLog.log("color" + " :: " + data.getIntExtra("color", -1));

                      // Send the data to the layout
                      editImageView.addText(data.getStringExtra("text"),data.getIntExtra("fontRes", R.font.arya), data.getIntExtra("color", Color.parseColor(colorPalette[0])));
                    }
                  }
          );

  // "Quote Launcher"
  public final ActivityResultLauncher<Intent> quoteLauncher = registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
              Intent data = result.getData();
              // Only the quote's text is added. Font and color fall back to arya and black when
              // their extras are missing.
              QuoteItem quoteItem = data.getParcelableExtra("quote");

              DebugLog.log("quote Id :: " + quoteItem.id);
              DebugLog.log("quoteCategoryId :: " + quoteItem.quoteCategoryId);
              String quote = quoteItem.text;
              DebugLog.log("quote :: " + quote);

              editImageView.addText(quote, data.getIntExtra("fontRes", R.font.arya), data.getIntExtra("color", Color.BLACK));
            }
          }
  );

  // Click Listener for Click Opening Sticker Activity
  public final ActivityResultLauncher<Intent> stickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new StickerResultCallback(this));

  /**
   * Set by onEditRequested and onColorRequested. It is read by onProgress and by the edit result
   * below, which clears it.
   */
  public StickerTextView editingText;

  public final ActivityResultLauncher<Intent> editTextLauncher = registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          result -> {
            if (result.getResultCode() == RESULT_OK) {
              Intent data = result.getData();
              // Relies on editingText still holding the text that onEditRequested stored before
              // launching.
              editingText.setText(data.getStringExtra("text"));
              // Typeface and color receive -1 as they stand when their extras are missing.
              editingText.setTypeface(data.getIntExtra("fontRes", -1));
              editingText.setTextColor(data.getIntExtra("color", -1));
            }
            // Cleared, whether the edit was done or cancelled, so later picker changes go back to
            // the background.
            editingText = null;
          }
  );

  // Colors the text being edited if there is one, otherwise the background
  @Override
  public void onProgress(int color) {
    if (editingText != null) {
      editingText.setTextColor(color);
    } else {
      editImageView.setColorBackground(color);
    }
  }

  /**
   * A picked asset background replaces the photo, as loading a photo does.
   */
  @Override
  public void onBackgroundPicked(String path) {
    // Uses the path overload of loadAsync, with the same logging-only callback as the photo load
    // in onCreate.
    editImageView.loadAsync(this, path, new ImageLoadCallback());
  }

  @Override
  public void onStickerDeleted(String sticker) {
    // The sticker's string key identifies which view the edit view removes.
    editImageView.onViewRemove(sticker);
  }

  @Override
  public void onEditRequested(StickerTextView stickerTextView) {
    // Stored before launching, so the edit result knows which text to update.
    editingText = stickerTextView;
    Intent intent = new Intent(this, MarathiTxtEdtrAddTextActivity.class);
    // Prefills the add text screen using the same extra keys it returns, so an unchanged result
    // restores the same values.
    intent.putExtra("text", stickerTextView.getText());
    intent.putExtra("fontRes", stickerTextView.getFontRes());
    intent.putExtra("color", stickerTextView.getTextColor());
    editTextLauncher.launch(intent);
  }

  @Override
  public void onColorRequested(StickerTextView stickerTextView) {
    // While this is set, colors from the picker go through onProgress to this text instead of to
    // the background.
    editingText = stickerTextView;
    colorPickerContainer.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pauses the banner while the screen is not in the foreground. onResume restarts it.
    AdBannerHelper.pauseMintegral();
  }

  @Override
  protected void onResume() {
    super.onResume();
    AdBannerHelper.resumeMintegral();
  }

  @Override
  public void onDestroy() {
    // Covers a destroy that happens without finish. If finish already deleted the image, the null
    // check makes this a no-op. shutdown lets queued tasks run but refuses new submissions.
    deleteOutputImage();
    executor.shutdown();
    super.onDestroy();
  }
}

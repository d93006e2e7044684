/*
 * Handles the sticker picker's result. On success it reads the chosen sticker path from the
 * "stickerPath" extra and submits a DecodeAssetImageTask to the activity's single-thread executor,
 * so decoding stays off the main thread. A cancelled result does nothing.
 */
package com.melribex.writemarathitextonphoto;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import utils.DebugLog;

public final class StickerResultCallback implements ActivityResultCallback<ActivityResult> {

  public final MarathiTxtEdtrFinalImageEditActivity activity;

  public StickerResultCallback(MarathiTxtEdtrFinalImageEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActivityResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {

      Intent data = result.getData();
      String path = data.getStringExtra("stickerPath");
      DebugLog.log("Sticker Path :: " + path);

      // Because the executor has one thread, this task runs only after tasks submitted earlier,
      // such as the editor setup from onCreate.
      activity.executor.submit(new DecodeAssetImageTask(this, path));
    }
  }
}

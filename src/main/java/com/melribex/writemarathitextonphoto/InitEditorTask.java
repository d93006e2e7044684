/*
 * Sets up the editor's background picker and color picker, then posts a task that attaches the
 * background adapter to its RecyclerView on the main thread. The color picker reports changes to
 * the activity itself.
 */
package com.melribex.writemarathitextonphoto;

import android.content.res.AssetManager;
import android.graphics.Color;

import java.io.IOException;

import app.ui.BackgroundPickerAdapter;

public final class InitEditorTask implements Runnable {
    public final MarathiTxtEdtrFinalImageEditActivity activity;

    public InitEditorTask(MarathiTxtEdtrFinalImageEditActivity marathiTxtEdtrFinalImageEditActivity) {
        this.activity = marathiTxtEdtrFinalImageEditActivity;
    }

    @Override
    public final void run() {
        MarathiTxtEdtrFinalImageEditActivity editActivity = this.activity;
        AssetManager assets = editActivity.getAssets();
        try {
            // If listing the "backgrounds" asset folder fails, the error is only printed, and the
            // later setAdapter call gets whatever backgroundAdapter already held.
            editActivity.backgroundAdapter = new BackgroundPickerAdapter(editActivity, assets.list("backgrounds"), editActivity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String[] colorCodes = editActivity.colorPalette;
        int[] colors = new int[colorCodes.length];
        // Each palette string goes through Color.parseColor, so "#FF0000" becomes the opaque
        // 0xFFFF0000. An unparsable code throws IllegalArgumentException, which is not caught
        // here.
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(colorCodes[i]);
        }
        editActivity.colorPicker.setColors(colors);
        editActivity.colorPicker.setOnColorChangedListener(editActivity);
        // The adapter field is read when the posted task runs, which is after the assignment
        // above.
        editActivity.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                MarathiTxtEdtrFinalImageEditActivity target = InitEditorTask.this.activity;
                target.backgroundRecyclerView.setAdapter(target.backgroundAdapter);
            }
        });
    }
}

/*
 * Lists the bundled sticker files, shows them in a three-column grid and finishes with the chosen
 * one. The folder's names and a base URI pointing into it go to StickerAdapter, which calls
 * onStickerSelected back on this activity; the back arrow finishes without setting a result.
 */
package com.melribex.writemarathitextonphoto.ui.stickers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrBaseActivity;
import com.melribex.writemarathitextonphoto.R;

import java.io.IOException;

import app.ui.StickerAdapter;

/**
 * Grid of the sticker images in the assets folder "stickers"; a tap returns the sticker's asset
 * URI under "stickerPath".
 */
public class MarathiTxtEdtrStickersActivity extends MarathiTxtEdtrBaseActivity implements StickerAdapter.StickerListener {
    public static final String STICKER_FOLDER = "stickers";

    public RecyclerView stickerRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marathitxtedtractivity_stickers);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        stickerRecyclerView = findViewById(R.id.rcvStickerContainer);
        stickerRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        String[] names;
        try {
            // Entry names come back relative to the folder; a read failure leaves an empty grid
            // rather than stopping the screen.
            names = getAssets().list(STICKER_FOLDER);
        } catch (IOException e) {
            e.printStackTrace();
            names = new String[0];
        }
        stickerRecyclerView.setAdapter(new StickerAdapter(this, names, "file:///android_asset/" + STICKER_FOLDER + "/", this));
    }

    @Override
    public void onStickerSelected(String path) {
        // The result has to be set before finish so the caller receives it; leaving by the back
        // arrow gives the caller RESULT_CANCELED instead.
        setResult(RESULT_OK, new Intent().putExtra("stickerPath", path));
        finish();
    }
}

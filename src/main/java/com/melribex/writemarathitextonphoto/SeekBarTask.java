package com.melribex.writemarathitextonphoto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

import java.util.concurrent.Callable;

import app.editor.FilterLibrary;
import app.ui.ImageEffectAdapter;
import n4.FilterRequest;
import n4.ImageRequestBuilder;

/**
 * Builds the adjusted preview off the UI thread: the source bitmap through the selected filter,
 * then brightened or darkened by how far the thumb is from the middle of the bar.
 */
public final class SeekBarTask implements Callable<Bitmap> {
    public final SeekBarListener listener;
    public final SeekBar seekBar;

    public SeekBarTask(SeekBarListener listener, SeekBar seekBar) {
        this.listener = listener;
        this.seekBar = seekBar;
    }

    @Override
    public final Bitmap call() {
        MarathiTxtEdtrPhotoEditOptionsActivity activity = this.listener.activity;
        ImageEffectAdapter adapter = activity.effectAdapter;
        // The filter is applied again so that the adjustment does not drop it; no selection yet
        // means the first row (Default).
        ImageRequestBuilder builder = new ImageRequestBuilder(activity);
        builder.filter = FilterLibrary.createFilter(adapter.context, adapter.effects.get(Math.max(0, adapter.selectedPosition)));
        builder.queue.enqueue(new FilterRequest(builder.queue, builder.filter));
        Bitmap filtered = builder.apply(activity.sourceBitmap);
        // The middle of the bar leaves the image as it is; either end shifts every channel by half
        // of the range.
        float offset = (this.seekBar.getProgress() - this.seekBar.getMax() / 2f) * 255f / this.seekBar.getMax();
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0})));
        Bitmap result = Bitmap.createBitmap(filtered.getWidth(), filtered.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(filtered, 0, 0, paint);
        return result;
    }
}

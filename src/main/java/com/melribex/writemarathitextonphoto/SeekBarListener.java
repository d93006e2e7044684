package com.melribex.writemarathitextonphoto;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

/**
 * Rebuilds the preview once per drag, when the thumb is released.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MarathiTxtEdtrPhotoEditOptionsActivity activity;

    public SeekBarListener(MarathiTxtEdtrPhotoEditOptionsActivity activity) {
        this.activity = activity;
    }

    /**
     * Progress changes during a drag are ignored.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Produces the bitmap on one scheduler and hands it to the consumer on another.
        SeekBarTask task = new SeekBarTask(this, seekBar);
        h4.b_2 source = new h4.b_2<>(task);
        y3.c_2 scheduler = m4.a_2.a;
        // Each null check throws before anything is subscribed, so no work starts.
        if (scheduler == null) throw new NullPointerException("scheduler is null");
        h4.d_2 subscribed = new h4.d_2<>(source, scheduler);
        z3.b_2 observeScheduler = z3.a_2.a;
        if (observeScheduler == null) throw new NullPointerException("scheduler == null");
        int bufferSize = y3.a_2.a;
        // A buffer size of zero or less is rejected before subscribing.
        if (bufferSize <= 0) throw new IllegalArgumentException(android.support.v4.media.a_2.b("bufferSize > 0 required but it was ", bufferSize));
        kotlinx.coroutines.scheduling.g_2 observed = new h4.c_2<>(subscribed, observeScheduler, bufferSize);
        BitmapConsumer consumer = new BitmapConsumer(this);
        observed.a(new g4.c_2<>(consumer));
    }
}

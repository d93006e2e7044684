/*
 * Rebuilds the edit image when the user releases the seek bar. onStopTrackingTouch wraps a
 * SeekBarTask in Observable.fromCallable, runs it on the IO scheduler and delivers the result on
 * the main thread to a BitmapConsumer, which sets the crop view. Progress changes while dragging
 * do nothing, so one image is produced per release.
 */
package com.melribex.writemarathitextonphoto;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MarathiTxtEdtrPhotoEditOptionsActivity activity;

    public SeekBarListener(MarathiTxtEdtrPhotoEditOptionsActivity activity) {
        this.activity = activity;
    }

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
        // fromCallable runs the task once per subscription and emits its single return value.
        Observable source = Observable.fromCallable(task);
        Scheduler scheduler = Schedulers.io();
        if (scheduler == null) throw new NullPointerException("scheduler is null");
        Observable subscribed = source.subscribeOn(scheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        if (observeScheduler == null) throw new NullPointerException("scheduler == null");
        // Observable.bufferSize() is RxJava's default queue size, which observeOn uses for values
        // waiting to cross threads.
        int bufferSize = Observable.bufferSize();
        if (bufferSize <= 0) throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        // With delayError false, an error is delivered as soon as it arrives, ahead of any queued
        // values.
        Observable observed = subscribed.observeOn(observeScheduler, false, bufferSize);
        BitmapConsumer consumer = new BitmapConsumer(this);
        // The returned Disposable is discarded, hence the CheckResult suppression; each release
        // starts its own subscription.
        observed.subscribe(consumer);
    }
}

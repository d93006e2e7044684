package com.melribex.writemarathitextonphoto;

import rx.ErrorObserver;

/**
 * Errors reaching onError are dropped; nothing is logged or shown.
 */
public final class ErrorCallback implements ErrorObserver {
    public final MarathiTxtEdtrPhotoEditOptionsActivity activity;

    public ErrorCallback(MarathiTxtEdtrPhotoEditOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Throwable e) {

    }
}

/*
 * An RxJava error consumer tied to the edit-options activity. Its accept body is empty, so an
 * error passed to it has no effect.
 */
package com.melribex.writemarathitextonphoto;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorCallback implements Consumer<Throwable> {
    public final MarathiTxtEdtrPhotoEditOptionsActivity activity;

    public ErrorCallback(MarathiTxtEdtrPhotoEditOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable e) {

    }
}

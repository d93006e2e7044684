package n4;

import android.graphics.Bitmap;

/**
 * Queued request that makes bitmap the queue's image.
 */
public class BitmapRequest implements Runnable {
    public final ImageRequestQueue queue;
    public final Bitmap bitmap;

    public BitmapRequest(ImageRequestQueue queue, Bitmap bitmap) {
        this.queue = queue;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        queue.bitmap = bitmap;
    }
}

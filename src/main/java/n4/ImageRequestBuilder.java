package n4;

import android.content.Context;
import android.graphics.Bitmap;

import filter.ImageFilter;

/**
 * Filters bitmaps on the CPU: callers set bitmap and filter, queue their requests, then apply.
 */
public class ImageRequestBuilder {
    public final Context context;
    public Bitmap bitmap;
    public ImageFilter filter;
    public final ImageRequestQueue queue = new ImageRequestQueue();

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    /** Runs the queued requests, then returns a new bitmap: bitmap through the queue's filter. */
    public Bitmap apply(Bitmap bitmap) {
        queue.runAll();
        return queue.filter.apply(bitmap);
    }
}

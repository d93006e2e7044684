package n4;

import android.graphics.Bitmap;

import java.util.LinkedList;

import filter.ImageFilter;

/**
 * Holds the image and filter that the next apply draws with; requests that change them wait in
 * the queue until then.
 */
public class ImageRequestQueue {
    private final LinkedList<Runnable> requests = new LinkedList<>();
    public Bitmap bitmap;
    public ImageFilter filter = new ImageFilter();

    /** Queues a BitmapRequest or FilterRequest. */
    public synchronized void enqueue(Runnable request) {
        requests.addLast(request);
    }

    /** Runs the queued requests in order. */
    public synchronized void runAll() {
        while (!requests.isEmpty()) {
            requests.removeFirst().run();
        }
    }
}

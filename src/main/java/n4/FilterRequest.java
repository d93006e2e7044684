package n4;

import filter.ImageFilter;

/**
 * Queued request that makes filter the one the queue draws with.
 */
public class FilterRequest implements Runnable {
    public final ImageRequestQueue queue;
    public final ImageFilter filter;

    public FilterRequest(ImageRequestQueue queue, ImageFilter filter) {
        this.queue = queue;
        this.filter = filter;
    }

    @Override
    public void run() {
        queue.filter = filter;
    }
}

/*
 * Chains filters by feeding each one's output into the next.
 */
package filter;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Applies its filters one after another, in list order.
 */
public class FilterGroup extends ImageFilter {
    public final List<ImageFilter> filters;

    public FilterGroup(List<ImageFilter> filters) {
        this.filters = filters;
    }

    @Override
    protected Bitmap draw(Bitmap source) {
        Bitmap result = source;
        for (ImageFilter filter : filters) {
            result = filter.apply(result);
        }
        // An empty list, or filters that each hand back their input object, falls to the base draw
        // instead of returning the source itself.
        return result == source ? super.draw(source) : result;
    }
}

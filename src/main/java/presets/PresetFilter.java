package presets;

import android.graphics.PointF;

import java.util.Arrays;
import java.util.LinkedList;

import filter.FilterGroup;
import filter.ImageFilter;
import filter.VignetteFilter;

/**
 * A named colour look: its steps from the filter library, applied in order.
 */
public class PresetFilter extends FilterGroup {
    public PresetFilter(ImageFilter... steps) {
        super(new LinkedList<>(Arrays.asList(steps)));
    }

    /** Darkens the corners to black, from start to end distance from the centre. */
    static VignetteFilter vignette(float start, float end) {
        return new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, start, end);
    }
}

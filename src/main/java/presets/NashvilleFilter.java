/*
 * A preset of four library steps, run in the order given: contrast 0.85, brightness 0.06, RGB
 * factors 1.1/1.0/1.05, then saturation 1.1.
 */
package presets;

import android.content.Context;

import filter.BrightnessFilter;
import filter.ContrastFilter;
import filter.RgbFilter;
import filter.SaturationFilter;

/**
 * Nashville: washed-out peach and pink, soft contrast.
 */
public class NashvilleFilter extends PresetFilter {
    public NashvilleFilter(Context context) {
        super(new ContrastFilter(0.85f), new BrightnessFilter(0.06f), new RgbFilter(1.1f, 1.0f, 1.05f), new SaturationFilter(1.1f));
    }
}

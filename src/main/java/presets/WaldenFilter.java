/*
 * A preset of four library steps, run in the order given: brightness 0.1, contrast 0.85, RGB
 * factors 1.05/1.05/0.85, then saturation 0.85.
 */
package presets;

import android.content.Context;

import filter.BrightnessFilter;
import filter.ContrastFilter;
import filter.RgbFilter;
import filter.SaturationFilter;

/**
 * Walden: bright, washed-out and yellow.
 */
public class WaldenFilter extends PresetFilter {
    public WaldenFilter(Context context) {
        super(new BrightnessFilter(0.1f), new ContrastFilter(0.85f), new RgbFilter(1.05f, 1.05f, 0.85f), new SaturationFilter(0.85f));
    }
}

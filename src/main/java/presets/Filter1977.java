package presets;

import android.content.Context;

import filter.BrightnessFilter;
import filter.ContrastFilter;
import filter.RgbFilter;
import filter.SaturationFilter;

/**
 * 1977: a faded pink-red cast, a little brighter and more colourful.
 */
public class Filter1977 extends PresetFilter {
    public Filter1977(Context context) {
        super(new ContrastFilter(1.1f), new BrightnessFilter(0.05f), new SaturationFilter(1.3f), new RgbFilter(1.1f, 0.95f, 1.05f));
    }
}

package presets;

import android.content.Context;

import filter.ContrastFilter;
import filter.RgbFilter;
import filter.SaturationFilter;

/**
 * X-Pro II: cross-processed, strong contrast and colour, yellow-green highlights, dark corners.
 */
public class XproIIFilter extends PresetFilter {
    public XproIIFilter(Context context) {
        super(new ContrastFilter(1.4f), new SaturationFilter(1.3f), new RgbFilter(1.05f, 1.1f, 0.85f), vignette(0.3f, 0.8f));
    }
}

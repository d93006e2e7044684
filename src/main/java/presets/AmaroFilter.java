package presets;

import android.content.Context;

import filter.BrightnessFilter;
import filter.ContrastFilter;
import filter.RgbFilter;
import filter.SaturationFilter;

/**
 * Amaro: brighter, softer contrast, richer colour with a cool cast and light vignette.
 */
public class AmaroFilter extends PresetFilter {
    public AmaroFilter(Context context) {
        super(new BrightnessFilter(0.08f), new ContrastFilter(0.9f), new SaturationFilter(1.4f), new RgbFilter(0.95f, 1.05f, 1.1f),
                vignette(0.45f, 0.95f));
    }
}

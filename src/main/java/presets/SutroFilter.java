package presets;

import android.content.Context;

import filter.BrightnessFilter;
import filter.RgbFilter;
import filter.SaturationFilter;

/**
 * Sutro: darker, muted purple-brown tones with heavy dark corners.
 */
public class SutroFilter extends PresetFilter {
    public SutroFilter(Context context) {
        super(new BrightnessFilter(-0.08f), new SaturationFilter(0.6f), new RgbFilter(1.05f, 0.9f, 1.0f), vignette(0.2f, 0.7f));
    }
}

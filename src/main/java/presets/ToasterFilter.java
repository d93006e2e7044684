package presets;

import android.content.Context;

import filter.ContrastFilter;
import filter.RgbFilter;
import filter.WhiteBalanceFilter;

/**
 * Toaster: a burnt orange cast, high contrast, with a vignette.
 */
public class ToasterFilter extends PresetFilter {
    public ToasterFilter(Context context) {
        super(new ContrastFilter(1.3f), new WhiteBalanceFilter(7500.0f, 0.0f), new RgbFilter(1.1f, 0.95f, 0.85f), vignette(0.25f, 0.75f));
    }
}

package presets;

import android.content.Context;

import filter.ContrastFilter;
import filter.SaturationFilter;
import filter.WhiteBalanceFilter;

/**
 * Hefe: strong contrast and saturation, warm, with a vignette.
 */
public class HefeFilter extends PresetFilter {
    public HefeFilter(Context context) {
        super(new ContrastFilter(1.5f), new SaturationFilter(1.3f), new WhiteBalanceFilter(6000.0f, 0.0f), vignette(0.3f, 0.8f));
    }
}

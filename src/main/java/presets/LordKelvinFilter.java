package presets;

import android.content.Context;

import filter.ContrastFilter;
import filter.RgbFilter;
import filter.WhiteBalanceFilter;

/**
 * Lord Kelvin: a strong orange-yellow warmth, slightly more contrast.
 */
public class LordKelvinFilter extends PresetFilter {
    public LordKelvinFilter(Context context) {
        super(new WhiteBalanceFilter(8000.0f, 0.0f), new RgbFilter(1.0f, 1.05f, 0.9f), new ContrastFilter(1.1f));
    }
}

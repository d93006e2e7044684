package presets;

import android.content.Context;

import filter.ContrastFilter;
import filter.SaturationFilter;
import filter.WhiteBalanceFilter;

/**
 * Sierra: faded and soft, a little warm, with a light vignette.
 */
public class SierraFilter extends PresetFilter {
    public SierraFilter(Context context) {
        super(new ContrastFilter(0.8f), new SaturationFilter(0.8f), new WhiteBalanceFilter(5500.0f, 0.0f), vignette(0.4f, 0.9f));
    }
}

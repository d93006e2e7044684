package presets;

import android.content.Context;

import filter.BrightnessFilter;
import filter.ContrastFilter;
import filter.SaturationFilter;
import filter.WhiteBalanceFilter;

/**
 * Rise: a soft warm glow, brighter with gentle contrast and colour.
 */
public class RiseFilter extends PresetFilter {
    public RiseFilter(Context context) {
        super(new BrightnessFilter(0.1f), new ContrastFilter(0.9f), new WhiteBalanceFilter(5600.0f, 0.0f), new SaturationFilter(0.9f));
    }
}

package presets;

import android.content.Context;

import filter.BrightnessFilter;
import filter.ContrastFilter;
import filter.WhiteBalanceFilter;

/**
 * Hudson: bright and cool, with a little more contrast.
 */
public class HudsonFilter extends PresetFilter {
    public HudsonFilter(Context context) {
        super(new BrightnessFilter(0.08f), new ContrastFilter(1.2f), new WhiteBalanceFilter(3800.0f, 0.0f));
    }
}

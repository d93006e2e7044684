package presets;

import android.content.Context;

import filter.ContrastFilter;
import filter.SaturationFilter;
import filter.WhiteBalanceFilter;

/**
 * Earlybird: warm, faded, muted colour with dark corners, like an old print.
 */
public class EarlybirdFilter extends PresetFilter {
    public EarlybirdFilter(Context context) {
        super(new ContrastFilter(0.9f), new SaturationFilter(0.7f), new WhiteBalanceFilter(6500.0f, 0.0f), vignette(0.35f, 0.9f));
    }
}

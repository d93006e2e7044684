package presets;

import android.content.Context;

import filter.ContrastFilter;
import filter.SaturationFilter;

/**
 * Lomo: strong contrast and saturation with deep dark corners.
 */
public class LomoFilter extends PresetFilter {
    public LomoFilter(Context context) {
        super(new ContrastFilter(1.35f), new SaturationFilter(1.5f), vignette(0.2f, 0.7f));
    }
}

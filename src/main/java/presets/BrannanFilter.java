package presets;

import android.content.Context;

import filter.ContrastFilter;
import filter.RgbFilter;
import filter.SaturationFilter;

/**
 * Brannan: hard contrast, muted colour and a yellow-green metallic cast.
 */
public class BrannanFilter extends PresetFilter {
    public BrannanFilter(Context context) {
        super(new ContrastFilter(1.4f), new SaturationFilter(0.7f), new RgbFilter(1.05f, 1.05f, 0.85f));
    }
}

package presets;

import android.content.Context;

import filter.ContrastFilter;
import filter.GrayscaleFilter;

/**
 * Inkwell: black and white with a little more contrast.
 */
public class InkwellFilter extends PresetFilter {
    public InkwellFilter(Context context) {
        super(new GrayscaleFilter(), new ContrastFilter(1.1f));
    }
}

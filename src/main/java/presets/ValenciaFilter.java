/*
 * A preset of four library steps, run in the order given: contrast 0.9, brightness 0.05, white
 * balance (6000, 0), then saturation 0.9.
 */
package presets;

import android.content.Context;

import filter.BrightnessFilter;
import filter.ContrastFilter;
import filter.SaturationFilter;
import filter.WhiteBalanceFilter;

/**
 * Valencia: warm and slightly faded, a little brighter.
 */
public class ValenciaFilter extends PresetFilter {
    public ValenciaFilter(Context context) {
        super(new ContrastFilter(0.9f), new BrightnessFilter(0.05f), new WhiteBalanceFilter(6000.0f, 0.0f), new SaturationFilter(0.9f));
    }
}

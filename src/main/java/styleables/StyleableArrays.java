package styleables;

import com.melribex.writemarathitextonphoto.R;

/**
 * Attribute arrays of the app's own controls.
 */
public final class StyleableArrays {
    /** Index 0 is android:buttonTint, index 1 useMaterialThemeColors. */
    public static final int[] RADIO_BUTTON = R.styleable.MaterialRadioButton;
}

/*
 * Radio button that can tint its button with a color list built from theme colors. The constructor
 * wraps the Context in a theme overlay and reads two styled attributes. Index 0, when present, is
 * used directly as the button tint. Index 1 is a boolean, false by default, that enables the theme
 * tint. On attach, the theme tint is applied only if no tint is already set. The theme tint list
 * is built lazily on first use and cached for later calls.
 */
package app.radio;

import styleables.StyleableArrays;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.applovin.sdk.R;

import colors.ThemeColors;
import overlay.ThemeOverlayWrapper;
import resources.ResourceColors;
import styling.StyledAttributesHelper;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * ColorStateList matches these state sets in order against the colors array by position. A
     * negative attribute means that state must be absent. The order is enabled+checked,
     * enabled+unchecked, disabled+checked, disabled+unchecked.
     */
    public static final int[][] ENABLED_CHECKED_STATES =
            new int[][]{
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    @Nullable public ColorStateList materialThemeTintList;

    public boolean useMaterialThemeColors;

    public MaterialRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(
                ThemeOverlayWrapper.wrap(
                        context,
                        attrs,
                        R.attr.radioButtonStyle,
                        com.melribex.writemarathitextonphoto.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                R.attr.radioButtonStyle);

        // getContext() returns the overlay-wrapped context passed to super, so the attributes
        // resolve against the overlay theme rather than the raw context.
        Context context2 = getContext();

        TypedArray typedArray =
                StyledAttributesHelper.obtain(
                        context2,
                        attrs,
                        StyleableArrays.RADIO_BUTTON,
                        R.attr.radioButtonStyle,
                        com.melribex.writemarathitextonphoto.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        if (typedArray.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, ResourceColors.getColorStateList(context2, typedArray, 0));
        }
        useMaterialThemeColors = typedArray.getBoolean(1, false);
        // The TypedArray must not be read after recycle, so both values are read before this call.
        typedArray.recycle();
    }

    @NonNull
    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built only once; later calls return the cached list even if the theme colors
        // change.
        if (materialThemeTintList == null) {
            int colorControlActivated =
                    ThemeColors.getColor(R.attr.colorControlActivated, this);
            int colorOnSurface =
                    ThemeColors.getColor(
                            com.melribex.writemarathitextonphoto.R.attr.colorOnSurface, this);
            int colorSurface =
                    ThemeColors.getColor(com.melribex.writemarathitextonphoto.R.attr.colorSurface, this);

            // Colors by position: checked+enabled layers colorControlActivated at 1f.
            // Unchecked+enabled layers colorOnSurface at 0.54f. Both disabled states layer
            // colorOnSurface at 0.38f. colorSurface is the base in all four.
            int[] colors =
                    new int[]{
                            ThemeColors.layer(1f, colorSurface, colorControlActivated),
                            ThemeColors.layer(0.54f, colorSurface, colorOnSurface),
                            ThemeColors.layer(0.38f, colorSurface, colorOnSurface),
                            ThemeColors.layer(0.38f, colorSurface, colorOnSurface)
                    };
            materialThemeTintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        }
        return materialThemeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checking for an existing tint keeps a tint from attribute index 0, or one set in code,
        // from being overwritten at attach time.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Calling this with true replaces any existing tint. Calling it with false clears the tint
        // to null, including a tint that came from the attribute.
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}

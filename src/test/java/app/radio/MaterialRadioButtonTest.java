/*
 * Robolectric test of MaterialRadioButton's tint. With useMaterialThemeColors set, the tint list
 * comes from the app theme, and turning the flag off removes it. An explicit android:buttonTint
 * takes the place of the theme colours.
 */
package app.radio;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.core.widget.CompoundButtonCompat;

import com.melribex.writemarathitextonphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    /** Built in an activity with the app theme: accent when checked, colorOnSurface over colorSurface otherwise. */
    @Test
    public void tintsFromThemeUnlessATintIsGiven() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the buttons are built, because they read their colours from it.
        a.setTheme(R.style.AppTheme);
        AttributeSet themed = Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build();
        MaterialRadioButton b = new MaterialRadioButton(a, themed);
        a.setContentView(b);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(b);
        int on = android.R.attr.state_enabled, checked = android.R.attr.state_checked;
        // These three checks cover the enabled checked state, the enabled unchecked state, and the
        // disabled (no state_enabled) checked state.
        assertEquals(0xFF1565C0, tint.getColorForState(new int[]{on, checked}, 0));
        assertEquals(0xFF757575, tint.getColorForState(new int[]{on}, 0));
        assertEquals(0xFF9E9E9E, tint.getColorForState(new int[]{checked}, 0));
        b.setUseMaterialThemeColors(false);
        // With the flag off, the button has no tint list at all.
        assertNull(CompoundButtonCompat.getButtonTintList(b));

        AttributeSet tinted = Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true")
                .addAttribute(android.R.attr.buttonTint, "#FF00FF00").build();
        MaterialRadioButton c = new MaterialRadioButton(a, tinted);
        a.setContentView(c);
        // The XML tint applies even though useMaterialThemeColors is true.
        assertEquals(0xFF00FF00, CompoundButtonCompat.getButtonTintList(c).getDefaultColor());
    }
}

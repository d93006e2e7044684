/*
 * Robolectric tests drive the text entry screen through its own keyboard, font list, colour picker
 * and back and done buttons, and check the extras it hands back. The editor and placed helpers
 * open the final editor on a small PNG and feed the entry screen's result back into it, so one
 * test follows typed text all the way to the sticker the editor places. Each test builds its own
 * activity, so no state is shared between tests.
 */
package com.melribex.writemarathitextonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import sticker.StickerTextView;

@RunWith(RobolectricTestRunner.class)
public class AddTextTest {

    /**
     * setup() runs create, start and resume. Idling the main looper afterwards lets work posted
     * during setup run before the test reads any views.
     */
    private static MarathiTxtEdtrAddTextActivity start(Intent intent) {
        MarathiTxtEdtrAddTextActivity a = Robolectric.buildActivity(MarathiTxtEdtrAddTextActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The final editor on a small photo, as the photo edit screen opens it. */
    static MarathiTxtEdtrFinalImageEditActivity editor() throws Exception {
        // The editor gets a real 40x30 PNG in the app cache, passed as a file Uri under
        // "outputUri", so it has a photo to load.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream o = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Intent i = new Intent().putExtra("outputUri", Uri.fromFile(photo));
        return Robolectric.buildActivity(MarathiTxtEdtrFinalImageEditActivity.class, i).setup().get();
    }

    /** Hands the result of a screen the editor started back to it; returns the sticker it placed. */
    static StickerTextView placed(MarathiTxtEdtrFinalImageEditActivity e, Intent started, Activity screen) {
        // The editor's result handler is matched by the same intent it started, and it gets the
        // code and intent the entry screen set when it finished.
        shadowOf(e).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Takes the newest child, so this only finds the sticker if the result handler appends it
        // as the last child of editImageView.
        return (StickerTextView) e.editImageView.getChildAt(e.editImageView.getChildCount() - 1);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void typedTextFontAndColourGoBackOnDoneAndTheEditorPlacesThem() throws Exception {
        MarathiTxtEdtrFinalImageEditActivity e = editor();
        e.findViewById(R.id.ivAddText).performClick();
        // This one started intent both launches the entry screen and later matches its result in
        // the editor.
        Intent started = shadowOf(e).getNextStartedActivityForResult().intent;
        MarathiTxtEdtrAddTextActivity a = start(started);
        EditText field = a.findViewById(R.id.edtTextInput);
        assertTrue(a.keyboardView.keyboardVisible);

        tap(a, R.id.tvKey36);                       // म
        tap(a, R.id.tvKey29);                       // र
        tap(a, R.id.tvKey14);                       // ा
        // Shift relabels the keys, so tvKey31 now types ठ; the second shift restores the first
        // layer before ी is typed.
        tap(a, R.id.ivKeyShift);
        assertEquals("ठ", ((TextView) a.findViewById(R.id.tvKey31)).getText().toString());
        tap(a, R.id.tvKey31);                       // ठ
        tap(a, R.id.ivKeyShift);
        tap(a, R.id.tvKey15);                       // ी
        tap(a, R.id.tvKey1);                        // ॊ, then erased
        // Backspace removes only the last character, and Enter adds a newline, so the field reads
        // मराठी, a line break, then क.
        tap(a, R.id.ivKeyBackspace);
        tap(a, R.id.ivKeyEnter);
        tap(a, R.id.tvKey30);                       // क
        assertEquals("मराठी\nक", field.getText().toString());

        RecyclerView fonts = a.findViewById(R.id.rcvFontList);
        // The Marathi font list has two entries; choosing entry 1 must set both fontRes and the
        // field's typeface.
        assertEquals(2, fonts.getAdapter().getItemCount());
        fonts.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(R.font.samyak, a.fontRes);
        assertEquals(ResourcesCompat.getFont(a, R.font.samyak), field.getTypeface());

        // Cell 40 of the 44 in the picker is #E91E63.
        float x = 40.5f * a.lineColorPicker.getWidth() / a.colors.length;
        // x lands mid-cell: with a width of 440 and 44 colours each cell is 10 px wide, so 40.5 ×
        // 10 = 405 falls inside cell 40 (400 to 410). The y of 5 stays near the top of the picker.
        a.lineColorPicker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        assertEquals(Color.parseColor("#E91E63"), field.getCurrentTextColor());

        // Done finishes with RESULT_OK and three extras, "text", "fontRes" and "color". The test
        // then checks the editor copies them onto the new sticker.
        tap(a, R.id.ivDone);
        ShadowActivity sa = shadowOf(a);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, sa.getResultCode());
        Intent result = sa.getResultIntent();
        assertEquals("मराठी\nक", result.getStringExtra("text"));
        assertEquals(R.font.samyak, result.getIntExtra("fontRes", 0));
        assertEquals(Color.parseColor("#E91E63"), result.getIntExtra("color", 0));

        StickerTextView text = placed(e, started, a);
        assertEquals("मराठी\nक", text.getText());
        assertEquals(R.font.samyak, text.getFontRes());
        assertEquals(Color.parseColor("#E91E63"), text.getTextColor());
    }

    @Test
    public void backFirstClosesTheKeyboardThenLeavesWithNothing() {
        // Opened with no extras, the screen starts empty.
        MarathiTxtEdtrAddTextActivity a = start(new Intent());
        tap(a, R.id.tvKey30);
        // The first back only hides the keyboard and the screen stays open. The second back
        // finishes with RESULT_CANCELED and no intent, even though a character was typed.
        tap(a, R.id.ivBack);
        assertFalse(a.keyboardView.keyboardVisible);
        assertFalse(a.isFinishing());
        tap(a, R.id.ivBack);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getResultIntent());
    }

    /** A finger on the screen where the view stands now. */
    private static void touch(Activity a, int[] at) {
        // DOWN then UP are sent at window coordinates through the decor view, so the touch reaches
        // whichever view is at that point now, not a chosen one.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0], at[1], 0));
        }
        // Idling runs any click the UP posts before the caller checks the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void englishSwitchHidesTheMarathiKeyboardAndSwapsTheFonts() {
        MarathiTxtEdtrAddTextActivity a = start(new Intent());
        RecyclerView fonts = a.findViewById(R.id.rcvFontList);
        int[] key = new int[2];
        // Records where key क sits while the Marathi keyboard shows. Moving 5 px in from its
        // top-left corner keeps the point inside the key rather than on its edge.
        a.findViewById(R.id.tvKey30).getLocationInWindow(key);
        key[0] += 5;
        key[1] += 5;
        tap(a, R.id.ivEnglishKeyboard);
        shadowOf(Looper.getMainLooper()).idle();
        MarathiTxtEdtrKeyboardView keyboard = a.findViewById(R.id.keyboardView);
        assertFalse(a.isMarathiMode);
        assertFalse(keyboard.keyboardVisible);
        // With the keyboard hidden, a tap at the old key position must type nothing, and the hint
        // switches to English.
        touch(a, key);                              // where क stood
        assertEquals("", a.textInput.getText().toString());
        assertEquals("Enter Text Here...", a.textInput.getHint().toString());
        // In English mode the font list shows "ABC" samples, and entry 1 selects dejavu_mono
        // instead of samyak.
        TextView sample = (TextView) fonts.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("ABC", sample.getText().toString());
        sample.performClick();
        assertEquals(R.font.dejavu_mono, a.fontRes);

        // Switching back shows the keyboard and the Marathi hint again, and the same screen point
        // types क once more.
        tap(a, R.id.ivHindiKeyboard);
        assertTrue(keyboard.keyboardVisible);
        assertEquals("येथे मजकूर लिहा ...", a.textInput.getHint().toString());
        touch(a, key);
        assertEquals("क", a.textInput.getText().toString());
    }

    @Test
    public void editStartsFromTheGivenTextFontAndColour() {
        // The edit path: text, font and colour come in as extras, prefill the field, and are
        // returned unchanged when Done is pressed without edits.
        Intent edit = new Intent().putExtra("text", "जुना").putExtra("fontRes", R.font.samyak).putExtra("color", Color.BLUE);
        MarathiTxtEdtrAddTextActivity a = start(edit);
        assertEquals("जुना", a.textInput.getText().toString());
        assertEquals(Color.BLUE, a.textInput.getCurrentTextColor());
        tap(a, R.id.ivDone);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("जुना", result.getStringExtra("text"));
        assertEquals(R.font.samyak, result.getIntExtra("fontRes", 0));
        assertEquals(Color.BLUE, result.getIntExtra("color", 0));
    }
}

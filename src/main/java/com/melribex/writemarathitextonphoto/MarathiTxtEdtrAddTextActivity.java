/*
 * Screen where the user types text in Marathi or English, picks a font and a color. The
 * isMarathiMode flag selects between the custom keyboard view and the system keyboard.
 * setupKeyboard re-runs on each mode switch and rebuilds the font strip from the matching font
 * array. The color picker reports back through onProgress, and the quote screen's result replaces
 * the typed text. When launched with a "text" extra, the screen starts from that text, font and
 * color instead of the defaults.
 */
package com.melribex.writemarathitextonphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.FontRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CharacterAdapter;
import app.nativeads.AdBannerHelper;
import utils.DebugLog;
import app.editor.KeyClickListenerE;
import app.editor.ProgressCallback;
import model.QuoteItem;

import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrKeyboardView;
import com.melribex.writemarathitextonphoto.View.MarathiTxtEdtrLineColorPicker;

/**
 * Text entry screen with a custom Marathi keyboard, the English system keyboard, a font strip and
 * a color picker. Back leaves through onBackPressed with no result; done returns the text, font and
 * color through KeyClickListenerE.
 */
public class MarathiTxtEdtrAddTextActivity extends AppCompatActivity implements CharacterAdapter.OnCharacterClickListener,
        ProgressCallback {

    /**
     * Index of the first entry in both font arrays and the palette, used as the starting font and
     * color.
     */
    public static final int DEFAULT_INDEX = 0;
    public ImageView backButton;
    public ImageView doneButton;
    public TextView quoteText;
    public EditText textInput;
    public ImageView hindiKeyboardButton;
    public ImageView englishKeyboardButton;
    public MarathiTxtEdtrLineColorPicker lineColorPicker;
    public RecyclerView fontList;
    public MarathiTxtEdtrKeyboardView keyboardView;
    /**
     * Starts true, so the first setupKeyboard call in onCreate opens Marathi mode. The keyboard
     * buttons flip it before calling setupKeyboard, and the focus and click listeners read it.
     */
    public boolean isMarathiMode = true;
    /**
     * Obtained in onCreate and recycled in onDestroy, so they must not be read after onDestroy.
     */
    public TypedArray englishFonts,marathiFonts;
    @FontRes
    public int fontRes;
    /**
     * Starts as the first palette color; onProgress and the "color" extra overwrite it.
     */
    public int textColor;
    /**
     * Hex palette for the color picker, parsed in onCreate in this order; entry 0 is the default
     * color.
     */
    public final String[] colors = new String[]{
            "#212121", "#616161", "#9E9E9E", "#FFFFFF",
            "#3E2723", "#6D4C41", "#8D6E63",
            "#E64A19", "#FF7043", "#FF6F00",
            "#FFEB3B", "#FFF59D", "#AEEA00",
            "#C6FF00", "#00C853", "#69F0AE",
            "#9E9D24", "#D4E157", "#1B5E20",
            "#4CAF50", "#A5D6A7", "#00695C",
            "#00897B", "#4DB6AC", "#00838F",
            "#00BCD4", "#4DD0E1", "#1565C0",
            "#2196F3", "#BBDEFB", "#1A237E",
            "#3F51B5", "#7986CB", "#4527A0",
            "#673AB7", "#B39DDB", "#4A148C",
            "#8E24AA", "#BA68C8", "#AD1457",
            "#E91E63",  "#F06292", "#D50000",
            "#F44336" };
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. Any result other than RESULT_OK leaves the text unchanged.
     */
    public final ActivityResultLauncher<Intent> quoteLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();

                            // On RESULT_OK the returned intent is expected to carry a "quote"
                            // extra whose text replaces the whole input.
                            QuoteItem quoteItem = data.getParcelableExtra("quote");
                            textInput.setText(quoteItem.text);
                        }
                    });

    /**
     * Hides the system soft keyboard using the window token of the focused view. With no focused
     * view, getCurrentFocus returns null and the resulting exception is caught and printed.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View currentFocusedView = activity.getCurrentFocus();
        try {
            inputManager.hideSoftInputFromWindow(
                    currentFocusedView.getWindowToken(),
                    0
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(int color) {
        // Stored for the result that done returns, and applied to the input at once as a live
        // preview.
        textColor = color;
        textInput.setTextColor(textColor);
    }

    public void setupKeyboard() {
        //create input connection for text view
        InputConnection ic = textInput.onCreateInputConnection(new EditorInfo());

        if (isMarathiMode) {
            hindiKeyboardButton.setImageResource(R.drawable.marathi1);
            englishKeyboardButton.setImageResource(R.drawable.keyboard_eng);

            // The system keyboard is hidden first so that it and the custom keyboard are never
            // open together.
            hideKeyboard(MarathiTxtEdtrAddTextActivity.this);

            keyboardView.setInputConnection(ic);
            try {
                keyboardView.showKeyboard();
            }catch (Exception e) {
                e.printStackTrace();
            }
            //recycle character list
            CharacterAdapter adapter = new CharacterAdapter(MarathiTxtEdtrAddTextActivity.this,
                    "कखग", marathiFonts, this);
            fontList.setAdapter(adapter);
            // Switching mode resets the typeface to the first font of that set, replacing any font
            // applied earlier.
            textInput.setTypeface(ResourcesCompat.getFont(this, marathiFonts.getResourceId(DEFAULT_INDEX,-1)));
            textInput.setHint("येथे मजकूर लिहा ...");
            textInput.requestFocus();
        } else {

            hindiKeyboardButton.setImageResource(R.drawable.marathi2);
            englishKeyboardButton.setImageResource(R.drawable.keyboard_eng_sel);
            // The custom keyboard is closed so the system keyboard can serve English input.
            keyboardView.hideKeyboard();

            textInput.requestFocus();

            CharacterAdapter adapter = new CharacterAdapter(MarathiTxtEdtrAddTextActivity.this,
                    "ABC", englishFonts, this);
            fontList.setAdapter(adapter);
            textInput.setTypeface(ResourcesCompat.getFont(this, englishFonts.getResourceId(DEFAULT_INDEX,-1)));
            textInput.setHint("Enter Text Here...");
            textInput.requestFocus();
            // This runs the click listener set in onCreate, which does nothing in English mode; on
            // the first call from onCreate that listener is not yet attached.
            textInput.performClick();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes a visible custom keyboard; a later press cancels and
        // finishes.
        if (keyboardView.keyboardVisible) {
            keyboardView.hideKeyboard();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // ADJUST_NOTHING keeps the layout from resizing or panning when a keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.marathitxtedtractivity_add_text);

        backButton = findViewById(R.id.ivBack);
        doneButton = findViewById(R.id.ivDone);
        quoteText = findViewById(R.id.tvQuote);
        textInput = findViewById(R.id.edtTextInput);
        hindiKeyboardButton = findViewById(R.id.ivHindiKeyboard);
        englishKeyboardButton = findViewById(R.id.ivEnglishKeyboard);
        lineColorPicker = findViewById(R.id.lineColorPicker);
        fontList = findViewById(R.id.rcvFontList);
        keyboardView = findViewById(R.id.keyboardView);

        // Fonts scroll in a single horizontal row.
        fontList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));



        // Font resource id arrays, read by index in setupKeyboard.
        englishFonts = getResources().obtainTypedArray(R.array.english_font);
        marathiFonts = getResources().obtainTypedArray(R.array.marathi_font);

        // Runs before the listeners below are attached, so it opens in Marathi mode with no click
        // handling yet.
        setupKeyboard();
        englishKeyboardButton.setOnClickListener(view -> {
            isMarathiMode = false;
            setupKeyboard();
        });
        hindiKeyboardButton.setOnClickListener(v -> {
            isMarathiMode = true;
            setupKeyboard();
        });

        backButton.setOnClickListener(view -> onBackPressed());

        doneButton.setOnClickListener(new KeyClickListenerE(this, 2));

        quoteText.setOnClickListener(v -> {
            Intent intent = new Intent(MarathiTxtEdtrAddTextActivity.this,
                    MarathiTxtEdtrQuoteActivity.class);
            quoteLauncher.launch(intent);
        });

        // Gaining focus in Marathi mode opens the custom keyboard. Losing focus hides both
        // keyboards in either mode.
        textInput.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                if (isMarathiMode){
                    try{
                        keyboardView.showKeyboard();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                MarathiTxtEdtrAddTextActivity.hideKeyboard(MarathiTxtEdtrAddTextActivity.this);
                keyboardView.hideKeyboard();
            }
        });

        // A tap in Marathi mode can raise the system keyboard, so it is hidden and the custom view
        // is shown again.
        textInput.setOnClickListener(v -> {
            if (isMarathiMode){
                //System keyboard should be hidden, keyboardView should be visible
                MarathiTxtEdtrAddTextActivity.hideKeyboard(MarathiTxtEdtrAddTextActivity.this);
                try {
                    keyboardView.showKeyboard();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The OR keeps the existing input type bits and only adds the flag that turns off
        // suggestions.
        textInput.setInputType(textInput.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // Color.parseColor gives #RRGGBB full alpha, so "#FFFFFF" becomes 0xFFFFFFFF (opaque
        // white).
        int[] mColors = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            mColors[i] = Color.parseColor(colors[i]);
        }
        lineColorPicker.setColors(mColors);
        // The picker reports each chosen color through onProgress.
        lineColorPicker.setOnColorChangedListener(this);
        // With no extras, the default color is the parsed "#212121" and the default font is arya.
        textColor = mColors[DEFAULT_INDEX];
        fontRes = R.font.arya; // default font
        try {
            Intent intent = getIntent();
            DebugLog.log("text :: " + intent.getStringExtra("text"));
            DebugLog.log("fontRes :: " + intent.getIntExtra("fontRes", -1));
            DebugLog.log("color :: " + intent.getIntExtra("color", -1));

            // Color and font extras are applied only when a "text" extra exists, which marks
            // editing existing text. Their fallbacks are the palette's first color and arya. The
            // -1 defaults above affect only the log output.
            String text = intent.getStringExtra("text");
            if (text != null) {
                textColor = intent.getIntExtra("color", mColors[DEFAULT_INDEX]);
                fontRes = intent.getIntExtra("fontRes", R.font.arya);
                textInput.setText(text);
                // This overrides the first-font typeface that setupKeyboard already set.
                textInput.setTypeface(ResourcesCompat.getFont(this, fontRes));
                textInput.setTextColor(textColor);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ad banner playback follows this activity's lifecycle: resumed here and paused in
        // onPause.
        AdBannerHelper.resumeMintegral();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdBannerHelper.pauseMintegral();
    }

    @Override
    public void onDestroy() {
        // Both arrays are released before super.onDestroy.
        englishFonts.recycle();
        marathiFonts.recycle();
        super.onDestroy();
    }
}

package com.melribex.writemarathitextonphoto.stickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * Text of a text sticker: its size follows the box, so resizing the sticker resizes the text.
 * The largest size from 8 to 200 sp that fits is used; setTextSize has no effect.
 */
public class MarathiTxtEdtrAutoResizeTextView extends AppCompatTextView {

    public MarathiTxtEdtrAutoResizeTextView(Context context) {
        super(context);
        fitToBox();
    }

    public MarathiTxtEdtrAutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fitToBox();
    }

    private void fitToBox() {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 200, 1, TypedValue.COMPLEX_UNIT_SP);
    }
}

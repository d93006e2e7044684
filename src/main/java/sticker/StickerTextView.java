/*
 * A movable text sticker. It is a RelativeLayout that inflates its layout into itself, styles the
 * inner auto-resizing text view, and wires its handle buttons to the listener classes, which read
 * and write this object's public fields. The hosting context serves as the StickerCallback for
 * color, edit and delete requests. The resize fields carry state from a resize gesture's down
 * event to its move events, and frozen blocks resizing. The setters keep the stored font and color
 * in step with the text view.
 */
package sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import app.nativeads.TouchMoveHelper;

import com.melribex.writemarathitextonphoto.R;
import com.melribex.writemarathitextonphoto.stickerview.MarathiTxtEdtrAutoResizeTextView;

@SuppressLint("WrongConstant")
public final class StickerTextView extends RelativeLayout {

    public final Button borderButton;
    public final Button resizeButton;
    public final Button closeButton;
    public final Button colorButton;
    public final Button editButton;
    /**
     * Points back at this sticker; listeners resize, long-click and remove the view through it.
     */
    public StickerTextView stickerView;
    public final MarathiTxtEdtrAutoResizeTextView textView;
    /**
     * Screen coordinates of the resize gesture's down event, read on each move.
     */
    public int touchDownX =0, touchDownY=0;
    public int startWidth;
    public int startHeight;
    public float startLeftMargin;
    public float startTopMargin;
    public RelativeLayout parentLayout;
    /**
     * Defaults applied to the text view in the constructor and returned by the getters until a
     * setter changes them.
     */
    public int fontRes = R.font.arya;
    public int textColor = Color.BLACK;
    public StickerCallback callback;
    public boolean frozen = false;
    /**
     * Reported to onStickerDeleted; the default matches the name produced for count 0.
     */
    public String stickerUniName = "StickerTextView_0";

    public StickerTextView(Context context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's children its own, so the findViewById calls
        // below find them.
        mInflater.inflate(R.layout.marathitxtedtrtext_sticker_view_layout, this, true);

        stickerView = this;
        // Starts at 400x500 px; the resize listener later edits these RelativeLayout params in
        // place.
        LayoutParams parms = new LayoutParams(400, 500);
        setLayoutParams(parms);

        textView = findViewById(R.id.autoResizeTextView);
        textView.setText("This is sample Text");
        textView.setTextColor(textColor);
        textView.setTypeface(ResourcesCompat.getFont(getContext(), fontRes));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextSize(40);
        closeButton = findViewById(R.id.btnClose);

        colorButton = findViewById(R.id.btnColor);
        resizeButton = findViewById(R.id.btnResize);
        editButton = findViewById(R.id.btnEdit);
        borderButton = findViewById(R.id.btnBorder);
        // The text view is made non-focusable, non-clickable and cursorless so it shows as static
        // text.
        textView.setFocusable(false);
        textView.setFocusableInTouchMode(false);
        textView.setClickable(false);
        textView.setSelected(false);
        textView.setCursorVisible(false);
        // A context that is not a StickerCallback throws ClassCastException here, which is caught
        // and leaves callback null.
        try {
            callback = (StickerCallback)context;
        }catch (Exception e){
            e.printStackTrace();
        }
        resizeButton.setOnTouchListener(new StickerResizeListener(this));
        colorButton.setOnTouchListener(new StickerColorListener(this));
        editButton.setOnTouchListener(new StickerEditListener(this));
        closeButton.setOnClickListener(new StickerDeleteListener(this));
        // One helper per sticker, enabled and without bounds limiting, used by the drag listener
        // on the text view.
        TouchMoveHelper touchHelper = new TouchMoveHelper(this);
        touchHelper.enabled = true;
        touchHelper.limitBounds = false;
        textView.setOnTouchListener(new StickerDragListener(this, touchHelper));

    }

    public String getText() {
        return textView.getText().toString();
    }

    public int getFontRes() {
        return fontRes;
    }

    public void setTypeface(int fontRes) {
        this.fontRes =fontRes;
        Typeface typeface = ResourcesCompat.getFont(getContext(),fontRes);

        textView.setTypeface(typeface);
        try{
            // Triggers a long click after the font changes. If that throws, the reference is reset
            // to this and the long click is retried on this view directly.
            stickerView.performLongClick();
        }catch (Exception e){
            e.printStackTrace();
            stickerView = this;

            try{
                performLongClick();
            }catch (Exception k){
                k.printStackTrace();
            }
        }

    }

    public final void hideButtons() {
        closeButton.setVisibility(GONE);
        colorButton.setVisibility(GONE);
        resizeButton.setVisibility(GONE);
        borderButton.setVisibility(GONE);
        editButton.setVisibility(GONE);
    }


    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textView.setTextColor(textColor);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setFreeze(boolean freeze) {
        this.frozen = freeze;
    }

    /**
     * For example, count 3 gives "StickerTextView_3".
     */
    public void setStickerUniName(int count) {
        this.stickerUniName = "StickerTextView_"+count;
    }

    public String getStickerUniName() {
        return stickerUniName;
    }
}

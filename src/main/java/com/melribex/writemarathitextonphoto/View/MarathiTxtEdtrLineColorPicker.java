package com.melribex.writemarathitextonphoto.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.editor.ProgressCallback;

/**
 * A row of equal colour cells; touching a cell selects it and hands its colour to the listener.
 * The selected cell is drawn with a white frame.
 */
public class MarathiTxtEdtrLineColorPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    private int selected = -1;
    private ProgressCallback listener;

    public MarathiTxtEdtrLineColorPicker(Context context) {
        super(context);
    }

    public MarathiTxtEdtrLineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * May be called off the main thread, so the redraw is posted.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
        selected = -1;
        postInvalidate();
    }

    public void setOnColorChangedListener(ProgressCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.length == 0) return;
        float cell = getWidth() / (float) colors.length;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), paint);
        }
        if (selected >= 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
            paint.setColor(0xFFFFFFFF);
            canvas.drawRect(selected * cell, 0, (selected + 1) * cell, getHeight(), paint);
        }
    }

    /**
     * Down and move select the cell under the finger; the listener hears every down and each
     * change of cell while moving.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0 || getWidth() == 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int index = (int) (event.getX() * colors.length / getWidth());
            index = Math.max(0, Math.min(colors.length - 1, index));
            if (index != selected || action == MotionEvent.ACTION_DOWN) {
                selected = index;
                invalidate();
                if (listener != null) listener.onProgress(colors[index]);
            }
        }
        return true;
    }
}

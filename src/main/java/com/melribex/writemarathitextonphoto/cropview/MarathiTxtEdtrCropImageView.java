package com.melribex.writemarathitextonphoto.cropview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Keep;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a bitmap fitted into the view with a crop frame over it. The frame is kept as fractions of
 * the bitmap, so it stays on the same part of the photo when the view is laid out again.
 */
@Keep
@SuppressLint({"AppCompatCustomView", "ClickableViewAccessibility"})
public class MarathiTxtEdtrCropImageView extends ImageView {
    /**
     * Frame shapes. FIT_IMAGE keeps the image's own ratio, FREE has none; both start on the whole
     * image.
     */
    public enum CropMode {
        FIT_IMAGE(0, 0), FREE(0, 0), SQUARE(1, 1), RATIO_4_3(4, 3), RATIO_3_4(3, 4), RATIO_16_9(16, 9), RATIO_9_16(9, 16);

        public final int ratioX, ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    /**
     * Single thread for loading photos into this view (y2.CropImageTask).
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FIT_IMAGE;
    private boolean showFrame;
    /**
     * The frame as fractions of the bitmap's width and height (0 to 1).
     */
    private final RectF frame = new RectF(0, 0, 1, 1);
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius = 16 * getResources().getDisplayMetrics().density;
    /**
     * The corner being dragged (0 top-left, then clockwise to 3 bottom-left), 4 for the whole
     * frame, -1 for none.
     */
    private int dragTarget = -1;
    private float lastX, lastY;

    public MarathiTxtEdtrCropImageView(Context context) {
        super(context);
        initialize();
    }

    public MarathiTxtEdtrCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public MarathiTxtEdtrCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(handleRadius / 8);
        handlePaint.setColor(Color.WHITE);
    }

    /**
     * A bitmap of the same size keeps the frame (a filtered copy of the photo); any other size
     * starts again from the mode's frame.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        boolean sameSize = bitmap != null && bm != null
                && bitmap.getWidth() == bm.getWidth() && bitmap.getHeight() == bm.getHeight();
        bitmap = bm;
        super.setImageBitmap(bm);
        if (!sameSize) resetFrame();
    }

    /**
     * Choosing another mode resets the frame to the largest centred one of that mode; the same
     * mode keeps the frame as the user left it.
     */
    public void setCropMode(CropMode mode) {
        if (mode == cropMode) return;
        cropMode = mode;
        resetFrame();
    }

    public void setShowFrame(boolean show) {
        showFrame = show;
        invalidate();
    }

    /**
     * The part of the bitmap inside the frame; null while there is no bitmap.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int left = Math.round(frame.left * width), top = Math.round(frame.top * height);
        return Bitmap.createBitmap(bitmap, left, top,
                Math.max(1, Math.round(frame.right * width) - left), Math.max(1, Math.round(frame.bottom * height) - top));
    }

    private void resetFrame() {
        frame.set(0, 0, 1, 1);
        if (bitmap != null && cropMode.ratioX > 0) {
            float width = bitmap.getWidth(), height = bitmap.getHeight();
            float fw = Math.min(1f, height * cropMode.ratioX / cropMode.ratioY / width);
            float fh = Math.min(1f, width * cropMode.ratioY / cropMode.ratioX / height);
            frame.set((1 - fw) / 2, (1 - fh) / 2, (1 + fw) / 2, (1 + fh) / 2);
        }
        invalidate();
    }

    /**
     * Where the drawable is drawn, in view coordinates.
     */
    private RectF imageRect() {
        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    private RectF frameRect(RectF image) {
        return new RectF(image.left + frame.left * image.width(), image.top + frame.top * image.height(),
                image.left + frame.right * image.width(), image.top + frame.bottom * image.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showFrame || bitmap == null) return;
        RectF image = imageRect();
        RectF f = frameRect(image);
        // Dims the image outside the frame, then draws the frame and its corner handles.
        canvas.drawRect(image.left, image.top, image.right, f.top, overlayPaint);
        canvas.drawRect(image.left, f.bottom, image.right, image.bottom, overlayPaint);
        canvas.drawRect(image.left, f.top, f.left, f.bottom, overlayPaint);
        canvas.drawRect(f.right, f.top, image.right, f.bottom, overlayPaint);
        canvas.drawRect(f, framePaint);
        float r = handleRadius / 3;
        canvas.drawCircle(f.left, f.top, r, handlePaint);
        canvas.drawCircle(f.right, f.top, r, handlePaint);
        canvas.drawCircle(f.right, f.bottom, r, handlePaint);
        canvas.drawCircle(f.left, f.bottom, r, handlePaint);
    }

    /**
     * While the frame shows, a corner handle resizes it (keeping the mode's ratio) and a drag inside
     * moves it; it never leaves the image.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!showFrame || bitmap == null) return false;
        RectF image = imageRect();
        RectF f = frameRect(image);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] corners = {f.left, f.top, f.right, f.top, f.right, f.bottom, f.left, f.bottom};
                dragTarget = f.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[2 * i], y - corners[2 * i + 1]) <= handleRadius) dragTarget = i;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragTarget == 4) {
                    f.offset(Math.max(image.left - f.left, Math.min(x - lastX, image.right - f.right)),
                            Math.max(image.top - f.top, Math.min(y - lastY, image.bottom - f.bottom)));
                } else if (dragTarget >= 0) {
                    // The opposite corner stays put; sx and sy point from it towards the dragged one.
                    int sx = dragTarget == 1 || dragTarget == 2 ? 1 : -1, sy = dragTarget >= 2 ? 1 : -1;
                    float ax = sx > 0 ? f.left : f.right, ay = sy > 0 ? f.top : f.bottom;
                    float w = (Math.max(image.left, Math.min(x, image.right)) - ax) * sx;
                    float h = (Math.max(image.top, Math.min(y, image.bottom)) - ay) * sy;
                    float ratio = cropMode == CropMode.FIT_IMAGE ? image.width() / image.height()
                            : cropMode.ratioX > 0 ? (float) cropMode.ratioX / cropMode.ratioY : 0;
                    if (ratio > 0) {
                        if (w / h > ratio) w = h * ratio; else h = w / ratio;
                    }
                    if (w >= 2 * handleRadius && h >= 2 * handleRadius) {
                        f.set(Math.min(ax, ax + sx * w), Math.min(ay, ay + sy * h), Math.max(ax, ax + sx * w), Math.max(ay, ay + sy * h));
                    }
                }
                frame.set((f.left - image.left) / image.width(), (f.top - image.top) / image.height(),
                        (f.right - image.left) / image.width(), (f.bottom - image.top) / image.height());
                invalidate();
                break;
            default:
                dragTarget = -1;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}

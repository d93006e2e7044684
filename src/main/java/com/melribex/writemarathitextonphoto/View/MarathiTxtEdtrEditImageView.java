/*
 * A RelativeLayout holding a background ImageView with text and image stickers stacked above it,
 * which it loads and saves off the main thread. Each load or save is a chain of small Runnables: a
 * step posted to the view's own queue, work on one single-thread executor, then a result posted
 * back through the main-thread handler. With one thread, decodes and saves run one at a time in
 * submit order. Stickers are also kept in two lists so that background changes can bring them back
 * to the front and clear their edit state.
 */
package com.melribex.writemarathitextonphoto.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import app.editor.LoadCallback;
import app.nativeads.TouchMoveHelper;

import utils.DebugLog;
import utils.FileUtils;

import sticker.StickerTextView;
import sticker.StickerView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Keep
public class MarathiTxtEdtrEditImageView extends RelativeLayout {
    /**
     * Executor-side tasks post their results and save errors back to the UI thread through this.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Written on the main thread by LoadUriTask or LoadAssetTask and read by getImage on the
     * executor thread; 0 until a load has run.
     */
    int mViewHeight;
    int mViewWidth;
    private ImageView ivBackground;
    private ArrayList<StickerTextView> stickerTextViews = new ArrayList<>();
    private ArrayList<StickerView> stickerViews = new ArrayList<>();
    /**
     * How many stickers were ever added; a removal does not lower it, so names stay distinct.
     */
    private int stickerCount;
    /**
     * Made only in initialize and shut down on detach. It is never recreated, so any submit after
     * detach throws RejectedExecutionException.
     */
    ExecutorService executorService;

    public MarathiTxtEdtrEditImageView(final Context context) {
        super(context);
        initialize();
    }

    public MarathiTxtEdtrEditImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public MarathiTxtEdtrEditImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public MarathiTxtEdtrEditImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    /**
     * Runs on the executor thread. A null uri throws IllegalStateException, which DecodeUriTask
     * passes to onError.
     */
    final Bitmap getImage(final Context context, Uri uri) throws FileNotFoundException {
        if (uri == null) {
            throw new IllegalStateException("Source Uri must not be null.");
        }
        DebugLog.log("Size :: " + mViewWidth + " x " + mViewHeight);
        FileUtils.loadImageInfo(getContext(), uri);
        int maxSize = FileUtils.getMaxImageSize();
        int width = mViewWidth;
        int height = mViewHeight;
        // A 1080 x 1920 view gives a target size of 1920; a 0 x 0 view gives 0, which is replaced
        // below.
        int size = Math.max(width, height);
        // the view has not been measured yet, use the default maximum size
        if (size == 0)
            size = maxSize;

        return FileUtils.decodeBitmap(getContext(), uri, size);
    }

    private void initialize() {
        executorService = Executors.newSingleThreadExecutor();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ivBackground = new ImageView(getContext());
        ivBackground.setAdjustViewBounds(true);
        addView(ivBackground, params);
        // The helper is built around the whole layout but listens only to touches on the
        // background image.
        final TouchMoveHelper touchMoveHelper = new TouchMoveHelper(this);
        touchMoveHelper.rotationEnabled = false;
        touchMoveHelper.translationEnabled = false;
        touchMoveHelper.minScale = 1f;
        ivBackground.setOnTouchListener(touchMoveHelper);
    }

    /**
     * A null listener means there is nothing to notify. Called on the main thread, it only logs.
     * Called from any other thread, it posts NotifySaveErrorTask.
     */
    final void postErrorOnMainThread(final SaveListener saveListener, final Exception exception) {
        if (saveListener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            exception.printStackTrace();
            DebugLog.log("onError Invoked");
        } else {
            handler.post(new NotifySaveErrorTask(saveListener, exception));
        }
    }

    @SuppressLint("WrongThread")
    final void saveImage(final Bitmap bitmap, final Uri uri) throws IOException, IllegalStateException {
        DebugLog.log("saveImage Invoked " + new Date());
        OutputStream os = null;
        try {
            os = getContext().getContentResolver().openOutputStream(uri);
            // PNG is lossless, so the quality value 99 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 99, os);
            FileUtils.notifyImageSaved(getContext(), uri);
            DebugLog.log("save Invoked Finished " + new Date());
        } finally {
            // Runs on both success and failure, so the stream is closed even when compress or
            // notifyImageSaved throws.
            FileUtils.closeQuietly(os);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    final void setBitmap(Bitmap bitmap) {
        ivBackground.setImageBitmap(bitmap);
        // bringToFront moves a child to the end of the drawing order, so stickers stay above the
        // new background. Image stickers are moved last, so they end up above every text sticker.
        for (StickerTextView textView : stickerTextViews) {
            textView.bringToFront();
            textView.hideButtons();
        }
        for (StickerView sticker : stickerViews) {
            sticker.bringToFront();
            sticker.setInEdit(false);
        }

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ivBackground.setLayoutParams(params);
    }

    /**
     * The sticker fills the parent and is centred. Its name comes from how many stickers were added
     * before it; the third one added gets 2.
     */
    public void addImage(Bitmap stickerImage) {
        final StickerView sticker = new StickerView(getContext());
        sticker.setBitmap(stickerImage);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(sticker, params);
        sticker.setOperationListener(new StickerView.BackClickListener() {
        });
        sticker.setStickerUniName(stickerCount++);
        stickerViews.add(sticker);
    }

    /**
     * Added last, so it draws above earlier children. The name comes from the count of stickers
     * added before it.
     */
    public void addText(String mTextValue, int fontRes, int color) {
        StickerTextView stickerTextView = new StickerTextView(getContext());
        stickerTextView.setText(mTextValue);
        stickerTextView.setTypeface(fontRes);
        stickerTextView.setTextColor(color);
        stickerTextView.hideButtons();
        stickerTextView.setStickerUniName(stickerCount++);
        addView(stickerTextView);
        stickerTextViews.add(stickerTextView);
    }

    /**
     * Draws the whole layout, stickers included, at its current size, and pixels nothing draws
     * stay transparent. createBitmap throws IllegalArgumentException if the width or height is 0,
     * for example before layout.
     */
    public Bitmap getBitmapFromView() {
        Bitmap returnedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        this.draw(canvas);
        return returnedBitmap;
    }

    /**
     * The same capture, but the canvas is first filled with the colour, which then shows through
     * transparent areas.
     */
    public Bitmap getBitmapFromView(int color) {
        Bitmap returnedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(color);
        this.draw(canvas);
        return returnedBitmap;
    }

    public Bitmap loadBitmapFromAssets(Context context, String assetsURI) throws Exception {
        InputStream ims = context.getAssets().open(assetsURI.replace("file:///android_asset/", ""));
        Bitmap bitmap = BitmapFactory.decodeStream(ims);
        ims.close();
        return bitmap;
    }

    @Override
    public void onDetachedFromWindow() {
        executorService.shutdown();
        super.onDetachedFromWindow();
    }

    /**
     * save calls this before queuing the write, so stickers are out of edit mode by the time the
     * view is drawn into the saved bitmap.
     */
    public void hideOtherOptions() {
        for (StickerTextView textView : stickerTextViews) {
            textView.hideButtons();
        }
        for (StickerView sticker : stickerViews) {
            sticker.setInEdit(false);
        }
    }

    public void loadAsync(Context context, Uri uri, LoadCallback loadCallback) {
        // View.post runs the task on the main thread; if the view is not yet attached, the task
        // waits until it is.
        post(new LoadUriTask(this, context, uri, loadCallback));
    }

    public void loadAsync(Context context, String fileURI, LoadCallback loadCallback) {
        post(new LoadAssetTask(this, fileURI, context, loadCallback));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Drops the sticker from the two lists only; the child view stays in the layout. Image
     * stickers are searched first, and a match there skips the text list. An unknown name changes
     * nothing.
     */
    public void onViewRemove(String stickerUniName) {
        int imageIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < stickerViews.size(); i++) {
            if (stickerViews.get(i).getStickerUniName().equals(stickerUniName)) {
                imageIndex = i;
            }
        }
        if (imageIndex != -1) {
            stickerViews.remove(imageIndex);
            return;
        }
        for (int i = 0; i < stickerTextViews.size(); i++) {
            if (stickerTextViews.get(i).getStickerUniName().equals(stickerUniName)) {
                textIndex = i;
            }
        }
        if (textIndex != -1) {
            stickerTextViews.remove(textIndex);
        }

    }

    /**
     * Order of work: edit state is cleared now, SaveTask runs later on the main thread,
     * WriteImageTask draws and writes on the executor, then one of the notify tasks reports on the
     * main thread.
     */
    public void save(SaveListener listener, Uri saveUri) {
        DebugLog.log("save Invoked " + new Date());
        hideOtherOptions();
        post(new SaveTask(this, saveUri, listener));
    }

    /**
     * Like setBitmap, but the background becomes a solid colour and its layout params are left
     * unchanged.
     */
    public void setColorBackground(int imagebgcolor) {
        ivBackground.setImageDrawable(new ColorDrawable(imagebgcolor));
        for (StickerTextView textView : stickerTextViews) {
            textView.bringToFront();
            textView.hideButtons();
        }
        for (StickerView sticker : stickerViews) {
            sticker.bringToFront();
            sticker.setInEdit(false);
        }

    }

    /**
     * Same as the three-argument addText, but it sets no typeface or colour.
     */
    public void addText(String mTextValue) {
        StickerTextView stickerTextView = new StickerTextView(getContext());
        stickerTextView.setText(mTextValue);
        stickerTextView.hideButtons();
        stickerTextView.setStickerUniName(stickerCount++);
        addView(stickerTextView);
        stickerTextViews.add(stickerTextView);
    }

    /**
     * Has no methods. NotifySaveSuccessTask and NotifySaveErrorTask cast it to ImageEditListener,
     * so any other implementation throws ClassCastException when a save ends.
     */
    public interface SaveListener {


    }
}

/*
 * Exercises the photo options screen (crop, filter, adjust and done) on a generated two-colour
 * PNG. open() hands the photo over through the "photoUri" preferences, as the main screen does.
 * Work on the activity's executor and the crop view's executor runs off the main thread, so each
 * step is followed by settle() or pumpUntil(), which drain both executors and the main looper
 * before anything is read. Results are checked either as the rendered view (shot) or as the
 * drawable's bitmap (shown), and the last test checks that a missing photo leaves every action
 * inert.
 */
package com.melribex.writemarathitextonphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melribex.host.HostMediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditOptionsTest {
    /**
     * Opaque red and blue for the photo's two halves; tests compare exact pixels against them.
     */
    private static final int RED = 0xFFCC3333, BLUE = 0xFF3355CC;
    /**
     * The activity under test, set by open(); every helper reads through it, so open() must run
     * first.
     */
    private MarathiTxtEdtrPhotoEditOptionsActivity a;

    /** Starts the screen as the main screen does: the photo's uri in the "photoUri" preferences. */
    private void open(Uri photo) throws Exception {
        // Registers HostMediaProvider under the "media" authority before the activity starts, so
        // it is in place for any content URI the screen uses under that authority.
        Robolectric.setupContentProvider(HostMediaProvider.class, "media");
        RuntimeEnvironment.getApplication().getSharedPreferences("photoUri", 0).edit().putString("uri", photo.toString()).commit();
        a = Robolectric.buildActivity(MarathiTxtEdtrPhotoEditOptionsActivity.class).setup().get();
        // The activity loads the photo in the background, so settle before any test reads the
        // view.
        settle();
    }

    /** A 200x100 PNG on disk, red on the left half and blue on the right. */
    private static Uri photo() throws Exception {
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(RED);
        int[] blue = new int[100 * 100];
        Arrays.fill(blue, BLUE);
        // Writes a 100x100 block at x 100, y 0 with stride 100, which covers exactly the right
        // half.
        b.setPixels(blue, 0, 100, 100, 0, 100, 100);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            // PNG is lossless, so the pixels read back are exactly RED and BLUE.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return Uri.fromFile(f);
    }

    /** Lets both executors, the main looper and a layout pass finish what is queued. */
    private void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            // get() on an empty task blocks until that task has run. The three rounds let work
            // passed between an executor and the main looper finish too.
            a.executor.submit(() -> { }).get();
            a.cropImageView.executor.submit(() -> { }).get();
            // idleFor advances the paused main looper's clock by 50 ms and runs every message due
            // by then, delayed posts included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void pumpUntil(BooleanSupplier done) throws Exception {
        // Up to 200 rounds of settle plus a 20 ms sleep, at least 4 s in all, before it fails with
        // "timed out".
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            settle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private Bitmap shot() {
        // Renders the view as drawn, so a change to the frame or the image matrix shows up even
        // when the drawable's bitmap is unchanged.
        View v = a.cropImageView;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private Bitmap shown() {
        // The bitmap set on the crop view, which holds the filtered and adjusted image before
        // cropping.
        return ((BitmapDrawable) a.cropImageView.getDrawable()).getBitmap();
    }

    private void click(int id) throws Exception {
        // performClick returns true only when a click listener handled the click, so this also
        // fails on an unwired button.
        assertTrue(a.findViewById(id).performClick());
        settle();
    }

    private void pickFilter(int position) {
        RecyclerView list = a.effectRecyclerView;
        // Scrolling first makes the RecyclerView bind a holder for the position, and the looper
        // idle lets layout run before the holder is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.gpuImageView).performClick();
    }

    private void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal and meta state is 0; the event goes straight to the
        // view's dispatch.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static int lum(int c) {
        // Sum of red, green and blue, from 0 to 765; for RED it is 204 + 51 + 51 = 306.
        return (c >> 16 & 0xFF) + (c >> 8 & 0xFF) + (c & 0xFF);
    }

    private static boolean dialogShowing() {
        // True only while the most recently created dialog is still showing.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void cropFilterAndAdjustReachTheFinalEditor() throws Exception {
        open(photo());
        assertFalse(dialogShowing());
        assertEquals(200, shown().getWidth());
        Bitmap before = shot();

        click(R.id.tvOptionCrop);
        assertEquals(View.VISIBLE, a.optionsPanel.getVisibility());
        assertTrue(a.findViewById(R.id.tvOptionCrop).isSelected());
        // A square crop of the 200x100 photo takes the 100 px shorter side, so the cropped bitmap
        // is 100 wide.
        click(R.id.tvCropSquare);
        assertFalse(before.sameAs(shot()));
        assertEquals(100, a.cropImageView.getCroppedBitmap().getWidth());

        click(R.id.tvOptionFilter);
        // Opening the filter list closes the crop options panel.
        assertEquals(View.GONE, a.optionsPanel.getVisibility());
        assertEquals(View.VISIBLE, a.effectRecyclerView.getVisibility());
        Bitmap unfiltered = shot();
        // Filter position 7 changes the image; the shown pixel at (10, 50) lies in the red half.
        pickFilter(7);
        settle();
        assertFalse(unfiltered.sameAs(shot()));
        int filteredRed = shown().getPixel(10, 50);

        click(R.id.tvOptionAdjust);
        SeekBar bar = a.findViewById(R.id.sbAdjust);
        Bitmap unadjusted = shot();
        float y = bar.getHeight() / 2f;
        // A press at 95% of the track width drives progress above 80 without any drag.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.95f, y);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * 0.95f, y);
        assertTrue(bar.getProgress() > 80);
        // The adjustment is applied asynchronously, so the test pumps until the rendered view
        // changes.
        pumpUntil(() -> !unadjusted.sameAs(shot()));
        int adjustedRed = shown().getPixel(10, 50);
        // Higher progress brightens the image: the left-half pixel's channel sum rises above the
        // filtered one.
        assertTrue(lum(adjustedRed) > lum(filteredRed));

        click(R.id.tvDone);
        pumpUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MarathiTxtEdtrFinalImageEditActivity.class.getName(), next.getComponent().getClassName());
        // Calling toString on the extra accepts either a Uri or a String value.
        Uri out = Uri.parse(next.getExtras().get("outputUri").toString());
        Bitmap result;
        try (InputStream in = a.getContentResolver().openInputStream(out)) {
            result = BitmapFactory.decodeStream(in);
        }
        // The square chosen before the filter panel fitted the image is the one cropped.
        assertEquals(100, result.getWidth());
        assertEquals(100, result.getHeight());
        // The square is centred on the 200 px width, so the crop starts at x 50 and result x 10
        // matches shown x 60. The pixel is not RED because the filter and the adjustment carried
        // through.
        assertEquals(shown().getPixel(60, 50), result.getPixel(10, 50));
        assertNotEquals(RED, result.getPixel(10, 50));
        // Done finishes the options screen after starting the editor.
        assertTrue(a.isFinishing());
    }

    @Test
    public void oversizedFilterResultIsShownAfterTheSaveTaskBehindTheLoader() throws Exception {
        open(photo());
        // 150 is below the photo's 200 px width, so the filtered result counts as oversized.
        a.maxImageSize = 150;
        click(R.id.tvOptionFilter);
        pickFilter(7);
        // Waits for the filter work queued by the tap.
        a.executor.submit(() -> { }).get();
        CountDownLatch hold = new CountDownLatch(1);
        // A task waiting on the latch occupies the executor, so work submitted next queues behind
        // it and the loader stays up.
        a.executor.submit(() -> { hold.await(); return null; });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogShowing());
        // Releasing the latch lets the queued work run; after settling, the loader is gone and the
        // full-width filtered image is shown.
        hold.countDown();
        settle();
        assertFalse(dialogShowing());
        assertEquals(200, shown().getWidth());
        assertNotEquals(RED, shown().getPixel(10, 50));
    }

    @Test
    public void cropFrameKeepsItsRatioAndStaysOnTheImage() throws Exception {
        open(photo());
        click(R.id.tvOptionCrop);
        click(R.id.tvCropSquare);
        View v = a.cropImageView;
        float[] m = new float[9];
        // The image matrix maps image pixels to view coordinates: MSCALE_X is the scale, and
        // MTRANS_X and MTRANS_Y are the offset inside the padding.
        a.cropImageView.getImageMatrix().getValues(m);
        float s = m[Matrix.MSCALE_X], left = v.getPaddingLeft() + m[Matrix.MTRANS_X], top = v.getPaddingTop() + m[Matrix.MTRANS_Y];
        // Bottom-right handle of the 100x100 frame at x 50..150, pulled 40 px left and 10 up.
        touch(v, MotionEvent.ACTION_DOWN, left + 150 * s, top + 100 * s);
        touch(v, MotionEvent.ACTION_MOVE, left + 150 * s - 40, top + 100 * s - 10);
        touch(v, MotionEvent.ACTION_UP, left + 150 * s - 40, top + 100 * s - 10);
        Bitmap c = a.cropImageView.getCroppedBitmap();
        // Pulling the corner shrinks the frame but keeps it square, so the crop stays square and
        // under 90 px.
        assertEquals(c.getWidth(), c.getHeight());
        assertTrue(c.getWidth() < 90);
        // Dragged far to the right, the frame stops at the image's right edge.
        touch(v, MotionEvent.ACTION_DOWN, left + 70 * s, top + 30 * s);
        // The point (70, 30) lies inside the frame, so this drag moves the frame rather than
        // resizing it.
        touch(v, MotionEvent.ACTION_MOVE, left + 70 * s + 1000, top + 30 * s);
        touch(v, MotionEvent.ACTION_UP, left + 70 * s + 1000, top + 30 * s);
        Bitmap moved = a.cropImageView.getCroppedBitmap();
        assertEquals(c.getWidth(), moved.getWidth(), 1);
        // The width is under 90 and the right edge is clamped at 200, so the left edge is past x
        // 110, inside the blue half. The crop's top-left pixel is therefore BLUE.
        assertEquals(BLUE, moved.getPixel(0, 0));
        // Closing the panel hides the frame but keeps the crop.
        click(R.id.tvOptionCrop);
        assertEquals(View.GONE, a.optionsPanel.getVisibility());
        assertFalse(a.findViewById(R.id.tvOptionCrop).isSelected());
        assertEquals(moved.getWidth(), a.cropImageView.getCroppedBitmap().getWidth(), 1);
    }

    @Test
    public void unreadablePhotoLeavesTheScreenUsableAndDoneStays() throws Exception {
        // This file is never written, so decoding the photo fails.
        open(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png")));
        assertFalse(dialogShowing());
        assertNull(shown());
        // With no photo, done does nothing: no loader, no next screen and no finish.
        click(R.id.tvDone);
        settle();
        assertFalse(dialogShowing());
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertFalse(a.isFinishing());
        // The seek bar's task fails on the missing photo; the error is dropped, nothing changes
        // (unhandled, RxJava would pass it to the main thread's uncaught-exception handler).
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // The previous handler is restored after the check, so later code on this thread sees the
        // usual one.
        Thread.UncaughtExceptionHandler old = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash.set(e));
        click(R.id.tvOptionAdjust);
        SeekBar bar = a.findViewById(R.id.sbAdjust);
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.9f, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * 0.9f, bar.getHeight() / 2f);
        // Gives the background task time to run and fail before the looper is drained.
        Thread.sleep(200);
        settle();
        Thread.currentThread().setUncaughtExceptionHandler(old);
        // No exception reached the handler, and the image stayed empty.
        assertNull(crash.get());
        assertNull(shown());
    }
}

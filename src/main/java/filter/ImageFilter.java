package filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.function.DoubleUnaryOperator;
import java.util.function.IntUnaryOperator;

/**
 * A filter drawn on the CPU: apply gives a new bitmap with the effect; this plain filter leaves
 * the image as it was.
 */
public class ImageFilter {
    private final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    /** Uniform values by location, as a shader would hold them; set by the queued tasks. */
    private final HashMap<Integer, float[]> uniforms = new HashMap<>();

    public ImageFilter() {
    }

    /** Queues a task that runs before the next draw. */
    public void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.addLast(runnable);
        }
    }

    /** Sets the float uniform at location before the next draw. */
    public void setFloat(final int location, final float value) {
        runOnDraw(() -> setUniform(location, new float[]{value}));
    }

    /** Stores a uniform value now; called from queued tasks. */
    protected void setUniform(int location, float[] value) {
        uniforms.put(location, value);
    }

    /** The uniform at location, or fallback while none was set. */
    protected float[] getUniform(int location, float[] fallback) {
        float[] value = uniforms.get(location);
        return value != null ? value : fallback;
    }

    /** Runs the queued tasks, then returns a new bitmap with this filter's effect. */
    public Bitmap apply(Bitmap source) {
        while (true) {
            Runnable task;
            synchronized (runOnDraw) {
                task = runOnDraw.poll();
            }
            if (task == null) {
                break;
            }
            task.run();
        }
        return draw(source);
    }

    /** Draws the effect into a new bitmap; subclasses override it. */
    protected Bitmap draw(Bitmap source) {
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Draws source through a colour matrix (values in 0-255 units). */
    protected static Bitmap drawColorMatrix(Bitmap source, ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /** Maps every pixel (ARGB) of source through op. */
    protected static Bitmap mapPixels(Bitmap source, IntUnaryOperator op) {
        int[] pixels = pixels(source);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = op.applyAsInt(pixels[i]);
        }
        return toBitmap(pixels, source.getWidth(), source.getHeight());
    }

    /** Maps each colour channel of every pixel through a 256-entry table, keeping alpha. */
    protected static Bitmap mapChannels(Bitmap source, int[] table) {
        return mapPixels(source, c -> (c & 0xff000000) | table[(c >> 16) & 0xff] << 16
                | table[(c >> 8) & 0xff] << 8 | table[c & 0xff]);
    }

    /** A 256-entry channel table from a curve on 0..1. */
    protected static int[] channelTable(DoubleUnaryOperator curve) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = channel(curve.applyAsDouble(i / 255.0));
        }
        return table;
    }

    protected static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    protected static Bitmap toBitmap(int[] pixels, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** A 0..1 value as a clamped 0-255 channel. */
    protected static int channel(double value) {
        return (int) Math.round(Math.max(0.0, Math.min(1.0, value)) * 255.0);
    }

    /** Packs alpha and 0..1 colour values into one pixel. */
    protected static int argb(int alpha, double r, double g, double b) {
        return alpha << 24 | channel(r) << 16 | channel(g) << 8 | channel(b);
    }

    /** The 0..1 value of a channel of c, shift 16 red, 8 green, 0 blue. */
    protected static float value(int c, int shift) {
        return ((c >> shift) & 0xff) / 255.0f;
    }

    /** Luminance of a pixel (0..1) with the weights the filters share. */
    protected static float luminance(int c) {
        return 0.2125f * value(c, 16) + 0.7154f * value(c, 8) + 0.0721f * value(c, 0);
    }
}

/*
 * Checks the image filters directly on small generated bitmaps and through the photo options
 * screen. Single filters and FilterLibrary types are applied to a hue-and-shade gradient or to a
 * solid 4x4 bitmap and compared pixel by pixel. Blend filters get a solid overlay set before
 * apply, and FilterGroup and a hand-built lookup table are checked against worked channel values.
 * One test traces how ImageRequestBuilder holds requests in its queue until apply, and the last
 * opens the options screen to compare its filter thumbnails.
 */
package filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrPhotoEditOptionsActivity;

import com.melribex.writemarathitextonphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.editor.FilterLibrary;
import app.editor.FilterLibrary.FilterType;
import n4.BitmapRequest;
import n4.FilterRequest;
import n4.ImageRequestBuilder;
import n4.ImageRequestQueue;

@RunWith(RobolectricTestRunner.class)
public class FilterLibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Hue across, darker downwards: pure green near x=21, y=0. */
    private static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                // Hue steps 5.625 degrees per column, so 120 (green) falls near x = 21.3.
                // Saturation falls from 1 to about 0.51 and value from 1 to about 0.34 by row 63.
                photo.setPixel(x, y, Color.HSVToColor(new float[]{x * 360.0f / 64.0f, 1.0f - y / 128.0f, 1.0f - y / 96.0f}));
            }
        }
        return photo;
    }

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void everyTypeChangesThePhotoButDefault() {
        Bitmap photo = photo();
        for (FilterType type : FilterType.values()) {
            Bitmap out = FilterLibrary.createFilter(context, type).apply(photo);
            assertEquals(type.name(), 64, out.getWidth());
            // Each output keeps the 64 px width, and only DEFAULT gives a bitmap equal to the
            // input.
            assertEquals(type.name(), type == FilterType.DEFAULT, out.sameAs(photo));
        }
        int c = photo.getPixel(5, 30);
        int inverted = FilterLibrary.createFilter(context, FilterType.INVERT).apply(photo).getPixel(5, 30);
        // Inversion maps each channel to 255 minus its value.
        assertEquals(255 - Color.red(c), Color.red(inverted));
        assertEquals(255 - Color.blue(c), Color.blue(inverted));
        int grey = FilterLibrary.createFilter(context, FilterType.I_INKWELL).apply(photo).getPixel(5, 30);
        // Inkwell gives grey, with all three channels equal.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        Bitmap vignette = FilterLibrary.createFilter(context, FilterType.VIGNETTE).apply(solid(Color.WHITE));
        // On plain white, the vignette leaves the centre pixel white and darkens the corner.
        assertEquals(Color.WHITE, vignette.getPixel(2, 2));
        assertNotEquals(Color.WHITE, vignette.getPixel(0, 0));
    }

    @Test
    public void blendFiltersGiveTheirModesResult() {
        int base = 0xffcc6633, overlay = 0xff4d99e6;
        // Expected colours follow each mode's per-channel formula on base cc6633 and overlay
        // 4d99e6. Multiply gives 204 * 77 / 255 = 61.6, about 3e; subtract clamps 102 - 153 to 0;
        // linear burn gives 204 + 77 - 255 = 26 (1a). Dissolve expects a half mix, (51 + 230) / 2
        // = 140.5 (8d); divide gives 102 / 153 * 255 = 170 (aa), with 204 / 77 clamped to ff.
        assertColor(0xff3e3d2e, blend(new MultiplyBlendFilter(), base, overlay), 1);
        assertColor(0xff7f0000, blend(new SubtractBlendFilter(), base, overlay), 0);
        assertColor(0xff1a001a, blend(new LinearBurnBlendFilter(), base, overlay), 0);
        assertColor(0xff8d808d, blend(new DissolveBlendFilter(), base, overlay), 1);
        assertColor(0xffffaa39, blend(new DivideBlendFilter(), base, overlay), 1);
        // Chroma key shows the second image only where the photo is green.
        assertColor(overlay, blend(new ChromaKeyBlendFilter(), 0xff00ff00, overlay), 0);
        assertColor(base, blend(new ChromaKeyBlendFilter(), base, overlay), 0);
        // The bundled blend input reaches every blend type.
        Bitmap done = BitmapFactory.decodeResource(context.getResources(), R.drawable.done);
        Bitmap viaLibrary = FilterLibrary.createFilter(context, FilterType.BLEND_DARKEN).apply(solid(Color.WHITE));
        // Darkening white with the bundled blend image gives that image's colour, so the output
        // matches the decoded done drawable.
        assertEquals(done.getPixel(0, 0), viaLibrary.getPixel(1, 1));
    }

    private static int blend(TwoInputFilter filter, int base, int overlay) {
        // The overlay is set before apply, and only pixel (1, 1) of the 4x4 result is sampled.
        filter.setBitmap(solid(overlay));
        return filter.apply(solid(base)).getPixel(1, 1);
    }

    private static void assertColor(int expected, int actual, int tolerance) {
        // Compares all four bytes, alpha included, each within the tolerance; >>> keeps the top
        // byte unsigned.
        for (int shift = 0; shift < 32; shift += 8) {
            int e = (expected >>> shift) & 0xff, a = (actual >>> shift) & 0xff;
            assertTrue(Integer.toHexString(actual) + " != " + Integer.toHexString(expected), Math.abs(e - a) <= tolerance);
        }
    }

    @Test
    public void filterGroupAppliesItsFiltersInOrder() {
        Bitmap grey = solid(Color.rgb(100, 100, 100));
        Bitmap invertFirst = new FilterGroup(Arrays.asList(new InvertFilter(), new BrightnessFilter(0.2f))).apply(grey);
        Bitmap brightFirst = new FilterGroup(Arrays.asList(new BrightnessFilter(0.2f), new InvertFilter())).apply(grey);
        // From grey 100, invert gives 155 and brightness 0.2 then adds 51 for 206. Brightening
        // first gives 151, which inverts to 104.
        assertEquals(206, Color.red(invertFirst.getPixel(0, 0)));
        assertEquals(104, Color.red(brightFirst.getPixel(0, 0)));
    }

    @Test
    public void lookupFilterMapsColoursThroughItsTable() {
        // A table in the 8x8-tile layout that swaps red and blue.
        Bitmap table = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 512; y++) {
            for (int x = 0; x < 512; x++) {
                // The table is 8x8 tiles of 64x64: red steps along x inside a tile, green steps
                // along y, and the tile index gives blue. Each entry stores that colour with red
                // and blue swapped.
                int r = x % 64, g = y % 64, b = (y / 64) * 8 + x / 64;
                table.setPixel(x, y, Color.rgb(b * 255 / 63, g * 255 / 63, r * 255 / 63));
            }
        }
        LookupFilter filter = new LookupFilter();
        filter.setBitmap(table);
        Bitmap photo = photo();
        Bitmap out = filter.apply(photo);
        // Samples every 7th point on the anti-diagonal; tolerance 5 allows for the table holding
        // only 64 levels per channel.
        for (int i = 0; i < 64; i += 7) {
            int in = photo.getPixel(i, 63 - i), mapped = out.getPixel(i, 63 - i);
            assertColor(Color.rgb(Color.blue(in), Color.green(in), Color.red(in)), mapped, 5);
        }
    }

    @Test
    public void requestsWaitInTheQueueUntilApply() {
        // As FilterImageLoader and ScaleImageRunnable.
        Bitmap photo = photo();
        ImageRequestBuilder builder = new ImageRequestBuilder(context);
        builder.bitmap = photo;
        ImageRequestQueue queue = builder.queue;
        queue.enqueue(new BitmapRequest(queue, photo));
        builder.filter = FilterLibrary.createFilter(context, FilterType.INVERT);
        queue.enqueue(new FilterRequest(queue, builder.filter));
        // Enqueuing alone does not hand the filter to the queue; it is set only once apply runs.
        assertFalse(queue.filter instanceof InvertFilter);
        // apply processes the queued requests: the queue takes the photo, and the result equals a
        // fresh inversion.
        Bitmap result = builder.apply(builder.bitmap);
        assertSame(photo, queue.bitmap);
        assertTrue(result.sameAs(new InvertFilter().apply(photo)));
    }

    @Test
    public void filterListShowsAThumbnailOfItsOwnForEachLook() throws Exception {
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        context.getSharedPreferences("photoUri", 0).edit().putString("uri", Uri.fromFile(file).toString()).commit();
        MarathiTxtEdtrPhotoEditOptionsActivity activity = Robolectric.buildActivity(MarathiTxtEdtrPhotoEditOptionsActivity.class).setup().get();
        // Waits for the photo load on the executor, then idles so its result reaches the main
        // thread.
        activity.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.tvOptionFilter).performClick());
        RecyclerView list = activity.effectRecyclerView;
        List<Bitmap> thumbnails = new ArrayList<>();
        // Each position is scrolled into view and laid out, so its holder exists before its
        // thumbnail is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            ImageView view = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.gpuImageView);
            thumbnails.add(((BitmapDrawable) view.getDrawable()).getBitmap());
        }
        assertEquals(23, thumbnails.size());
        // Every pair of the 23 thumbnails must differ, so each look renders its own preview.
        for (int i = 0; i < thumbnails.size(); i++) {
            for (int j = i + 1; j < thumbnails.size(); j++) {
                assertFalse(i + "," + j, thumbnails.get(i).sameAs(thumbnails.get(j)));
            }
        }
    }
}

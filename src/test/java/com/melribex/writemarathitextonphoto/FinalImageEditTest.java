/*
 * Robolectric tests of the final editor: colour and asset backgrounds, text and quote stickers
 * with their touch gestures and handles, image stickers, saving, and the gallery and camera pick
 * paths. setUp writes a blue 40x30 PNG into the temp folder under Pictures, opens the editor on
 * it, and waits until that photo is drawn. centre() renders editImageView and reads its middle
 * pixel, which tells the tests what the background currently shows. Results from child screens are
 * mostly faked with receiveResult; the sticker screen is built for real and its own result is
 * handed back.
 */
package com.melribex.writemarathitextonphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melribex.host.HostMediaProvider;
import com.melribex.writemarathitextonphoto.ui.stickers.MarathiTxtEdtrStickersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.QuoteItem;
import sticker.StickerTextView;
import sticker.StickerView;
import utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class FinalImageEditTest {
    /**
     * Opaque blue in ARGB, the photo's fill colour, so centre() equal to BLUE means the photo is
     * still the background.
     */
    private static final int BLUE = 0xFF0000FF;
    private MarathiTxtEdtrFinalImageEditActivity a;
    private File photo;

    /** Opens the editor on a blue photo in the temp folder, as the photo edit screen hands it on. */
    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(HostMediaProvider.class, "media");
        File temp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "WriteMarathiTextOnPhoto/temp");
        // The folder must exist before the PNG is written. The save test later checks that this
        // temp photo is removed.
        temp.mkdirs();
        photo = new File(temp, "work.png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(BLUE);
        try (FileOutputStream o = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MarathiTxtEdtrFinalImageEditActivity.class)
                .putExtra("outputUri", Uri.fromFile(photo));
        a = Robolectric.buildActivity(MarathiTxtEdtrFinalImageEditActivity.class, i).setup().get();
        // Waits until the background list has an adapter and the blue photo is drawn at the
        // centre, so every test starts from a shown photo.
        StartTest.pumpUntil(() -> a.backgroundRecyclerView.getAdapter() != null && centre() == BLUE);
    }

    private int centre() {
        // Takes the middle pixel of the full render, stickers included; for a 40-wide bitmap that
        // is x = 20.
        Bitmap shot = a.editImageView.getBitmapFromView();
        return shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        // Advancing the clock by 100 ms lets posted or briefly delayed UI work run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static MotionEvent ev(int action, float... xy) {
        // Turns x,y pairs into pointers with ids 0..n-1 and pressure 1. For example,
        // (100,100,100,300) gives two pointers; with an odd count the last value is dropped.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
            pc[i].pressure = 1;
        }
        // The other arguments are zero apart from an x and y precision of 1, so the event carries
        // only action and positions.
        return MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void touch(View v, int action, float... xy) {
        // The event goes straight to v, so its coordinates are in v's own space, not the window's.
        v.dispatchTouchEvent(ev(action, xy));
    }

    private <T> List<T> kids(Class<T> type) {
        // Keeps child order, so index 0 is the earliest added child of the requested type.
        List<T> found = new ArrayList<>();
        for (int i = 0; i < a.editImageView.getChildCount(); i++) {
            View c = a.editImageView.getChildAt(i);
            if (type.isInstance(c)) found.add(type.cast(c));
        }
        return found;
    }

    /** Picks colour cell 12 of the palette. */
    private int pickColour() {
        // Cell width is the picker width divided by palette size. For example, 300 px over 30
        // colours gives 10 px cells, and 12.5 × 10 = 125 falls inside cell 12 (120 to 130).
        float cell = a.colorPicker.getWidth() / (float) a.colorPalette.length;
        touch(a.colorPicker, MotionEvent.ACTION_DOWN, cell * 12.5f, 5);
        // The expected colour is parsed from the palette's string entry, the same cell the touch
        // hit.
        return Color.parseColor(a.colorPalette[12]);
    }

    @Test
    public void colourAndAssetBackgroundReplaceThePhoto() throws Exception {
        click(R.id.ivPickColor);
        assertEquals(View.VISIBLE, a.colorPickerContainer.getVisibility());
        // With no stickers, the centre shows the picked colour in place of the blue photo.
        assertEquals(pickColour(), centre());
        click(R.id.ivCloseColorPickerContainer);
        assertEquals(View.GONE, a.colorPickerContainer.getVisibility());

        click(R.id.ivPickBackground);
        View row = a.backgroundRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.ivBackgroundItem).performClick();
        // Assumes adapter position 1 shows the second entry of assets/backgrounds. The wait
        // compares the centre to that asset's top-left pixel.
        String name = a.getAssets().list("backgrounds")[1];
        int asset = BitmapFactory.decodeStream(a.getAssets().open("backgrounds/" + name)).getPixel(0, 0);
        StartTest.pumpUntil(() -> centre() == asset);
        click(R.id.ivCloseBackgroundPicker);
        assertEquals(View.GONE, a.backgroundPickerContainer.getVisibility());
    }

    @Test
    public void textAndQuoteStickersMoveResizeRotateRecolourEditAndDelete() throws Exception {
        click(R.id.ivAddText);
        IntentForResult addText = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MarathiTxtEdtrAddTextActivity.class.getName(), addText.intent.getComponent().getClassName());
        // Faked entry screen result: red text in the arya font.
        shadowOf(a).receiveResult(addText.intent, Activity.RESULT_OK, new Intent()
                .putExtra("text", "नमस्कार").putExtra("fontRes", R.font.arya).putExtra("color", Color.RED));
        click(R.id.ivQuotes);
        // A picked quote arrives as a QuoteItem extra. The test expects it to be placed in black.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("quote", new QuoteItem(3, 1, "सुविचार")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Child order gives the text sticker first and the quote second, matching the order of
        // their results.
        StickerTextView text = kids(StickerTextView.class).get(0), quote = kids(StickerTextView.class).get(1);
        assertEquals("नमस्कार", text.getText());
        assertEquals(Color.RED, text.getTextColor());
        assertEquals("सुविचार", quote.getText());
        assertEquals(Color.BLACK, quote.getTextColor());

        // drag with one finger shows the controls; two fingers scale and rotate
        touch(text.textView, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(View.VISIBLE, text.resizeButton.getVisibility());
        touch(text.textView, MotionEvent.ACTION_MOVE, 30, 40);
        touch(text.textView, MotionEvent.ACTION_UP, 30, 40);
        assertEquals(20f, text.getTranslationX(), 0.01f);
        assertEquals(30f, text.getTranslationY(), 0.01f);
        touch(text.textView, MotionEvent.ACTION_DOWN, 100, 100);
        // POINTER_DOWN with index 1 in the pointer-index bits adds a second finger at (200,100).
        touch(text.textView, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // The finger gap grows from 100 (horizontal) to 200 (vertical), so scale goes 100 to 200 =
        // 2 and the angle turns from 0° to 90°.
        touch(text.textView, MotionEvent.ACTION_MOVE, 100, 100, 100, 300);
        assertEquals(2f, text.getScaleX(), 0.01f);
        assertEquals(90f, text.getRotation(), 0.01f);

        // the resize handle grows the box on both sides
        int width = quote.getWidth();
        // Selects the quote first, then drags its handle 60 px right. The width grows by 2 × 60 =
        // 120.
        touch(quote.textView, MotionEvent.ACTION_DOWN, 5, 5);
        touch(quote.resizeButton, MotionEvent.ACTION_DOWN, 0, 0);
        touch(quote.resizeButton, MotionEvent.ACTION_MOVE, 60, 0);
        assertEquals(width + 120, quote.getLayoutParams().width);

        // colour button: the picker now colours this text, not the background
        touch(quote.colorButton, MotionEvent.ACTION_DOWN, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(quote, a.editingText);
        assertEquals(pickColour(), quote.getTextColor());
        assertEquals(BLUE, centre());

        // a cancelled edit hands the picker back to the background
        touch(quote.editButton, MotionEvent.ACTION_DOWN, 1, 1);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(a.editingText);
        assertEquals(pickColour(), centre());

        touch(quote.editButton, MotionEvent.ACTION_DOWN, 1, 1);
        IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        // The edit screen gets the sticker's current text. An OK result replaces its text and
        // colour and also clears editingText.
        assertEquals("सुविचार", edit.intent.getStringExtra("text"));
        shadowOf(a).receiveResult(edit.intent, Activity.RESULT_OK, new Intent()
                .putExtra("text", "नवीन").putExtra("fontRes", R.font.arya).putExtra("color", Color.GREEN));
        assertEquals("नवीन", quote.getText());
        assertEquals(Color.GREEN, quote.getTextColor());
        assertNull(a.editingText);

        // Close removes the quote from the editor, leaving only the text sticker.
        quote.closeButton.performClick();
        assertNull(quote.getParent());
        assertEquals(1, kids(StickerTextView.class).size());
    }

    @Test
    public void stickerScreenPutsAStickerThatItsHandleDeletes() throws Exception {
        click(R.id.ivAddSticker);
        IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        MarathiTxtEdtrStickersActivity s = Robolectric.buildActivity(MarathiTxtEdtrStickersActivity.class, open.intent).setup().get();
        assertEquals(3, s.stickerRecyclerView.getAdapter().getItemCount());
        s.stickerRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSticker).performClick();
        assertTrue(s.isFinishing());
        String path = shadowOf(s).getResultIntent().getStringExtra("stickerPath");
        assertEquals("file:///android_asset/stickers/" + s.getAssets().list("stickers")[0], path);

        shadowOf(a).receiveResult(open.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        // The image sticker is added, then drawn. The wait for a changed centre shows the sticker
        // covers the middle.
        StartTest.pumpUntil(() -> kids(StickerView.class).size() == 1);
        StickerView sticker = kids(StickerView.class).get(0);
        StartTest.pumpUntil(() -> centre() != BLUE);
        float[] corners = sticker.getCorners();
        // A DOWN at the first corner point from getCorners() removes the sticker from
        // editImageView.
        touch(sticker, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        assertTrue(kids(StickerView.class).isEmpty());
    }

    /** A sticker added after a delete keeps its own name, so deleting another one leaves it tracked. */
    @Test
    public void stickerAddedAfterADeleteIsStillTrackedWhenAnotherGoes() {
        Bitmap dot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Three stickers are added and the first deleted. The next one added is then child index
        // 2, after the two survivors.
        for (int i = 0; i < 3; i++) a.editImageView.addImage(dot);
        List<StickerView> first = kids(StickerView.class);
        first.get(0).delete();
        a.editImageView.addImage(dot);
        StickerView added = kids(StickerView.class).get(2);
        // Deleting the third original must still leave the later sticker reachable by
        // hideOtherOptions, which turns its edit mode off.
        first.get(2).delete();
        added.setInEdit(true);
        a.editImageView.hideOtherOptions();
        assertFalse(added.inEdit);
    }

    @Test
    public void saveWritesPngUnderPicturesAndOpensTheFinalImage() throws Exception {
        // addText puts a text sticker straight into editImageView without the entry screen.
        a.editImageView.addText("जतन");
        click(R.id.ivSave);
        // The save runs in the background, so the test waits until the next screen is started.
        StartTest.pumpUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MarathiTxtEdtrFinalImageActivity.class.getName(), next.getComponent().getClassName());
        File saved = FileUtils.getFile(a, next.getParcelableExtra("outputUri"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "WriteMarathiTextOnPhoto"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        // The saved PNG is a file in Pictures/WriteMarathiTextOnPhoto, as wide as editImageView.
        // After the save the editor finishes and the temp photo is gone.
        assertEquals(a.editImageView.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertTrue(a.isFinishing());
        assertFalse(photo.exists());
    }

    @Test
    public void saveThatCannotWriteHidesTheLoaderAndSaysSo() throws Exception {
        // folders stand where the next seconds' saves would write
        long now = System.currentTimeMillis();
        // Five directories cover the names a save would use for the current second and the next
        // four (now + 0 s to now + 4 s). They sit in the temp folder's parent.
        for (int s = 0; s < 5; s++) {
            assertTrue(new File(photo.getParentFile().getParentFile(), "FILE_"
                    + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(now + s * 1000L)) + ".png").mkdir());
        }
        click(R.id.ivSave);
        StartTest.pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // When the write fails, the user sees the toast, the loading dialog is dismissed, and no
        // next screen starts.
        assertEquals("Image could not be saved.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void galleryOrCameraPhotoGoesToThePhotoEditScreen() throws Exception {
        click(R.id.ivGallery);
        // The gallery button opens the options container. Picking from the gallery starts
        // ACTION_PICK.
        assertEquals(View.VISIBLE, a.imageOptionsContainer.getVisibility());
        click(R.id.ivPickFromGallery);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked Uri is stored under "uri" in the "photoUri" preferences before the photo edit
        // screen starts.
        assertEquals(picked.toString(), a.getSharedPreferences("photoUri", 0).getString("uri", null));
        assertEquals(MarathiTxtEdtrPhotoEditOptionsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Storage permissions are granted and a fake handler is registered for
        // ACTION_IMAGE_CAPTURE, so the camera intent can be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = camera.activityInfo.name = "camera";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(capture, camera);
        click(R.id.ivPickFromCamera);
        IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        // The camera writes to a FileProvider Uri of the app's own authority. Because the camera
        // returns no data, that output Uri is what gets stored.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.melribex.writemarathitextonphoto.provider", output.getAuthority());
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(output.toString(), a.getSharedPreferences("photoUri", 0).getString("uri", null));
        assertEquals(MarathiTxtEdtrPhotoEditOptionsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

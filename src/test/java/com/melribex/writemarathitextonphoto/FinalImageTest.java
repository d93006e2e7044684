/*
 * Robolectric tests of the final image screen on images saved the way the editor saves them: an
 * 8x6 PNG written through the media provider by GalleryTest.saveAsEditor. They cover the preview,
 * sharing through the app's FileProvider, and the delete dialog, where No keeps the file and Yes
 * removes the file and its media row with an ACTION_DELETE result. They also cover back, which
 * returns the share intent and opens the main screen, plus the cases of a missing extra and a
 * missing media row.
 */
package com.melribex.writemarathitextonphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.melribex.host.HostMediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class FinalImageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen on an image saved as the editor saves it. */
    private MarathiTxtEdtrFinalImageActivity open(Uri saved) {
        // The saved Uri is passed under "outputUri", the same extra the editor and gallery use.
        Intent intent = new Intent(app, MarathiTxtEdtrFinalImageActivity.class).putExtra("outputUri", saved);
        return Robolectric.buildActivity(MarathiTxtEdtrFinalImageActivity.class, intent).setup().get();
    }

    @Before
    public void setUp() {
        // Each test registers HostMediaProvider for "media", so saveAsEditor and the screen use
        // the same media rows.
        Robolectric.setupContentProvider(HostMediaProvider.class, "media");
    }

    /** Opened by the editor after a save: preview, share through the FileProvider, "No" keeps it, back goes home. */
    @Test
    public void showsSharesKeepsOnNoAndGoesHome() throws Exception {
        Uri saved = GalleryTest.saveAsEditor(app);
        MarathiTxtEdtrFinalImageActivity f = open(saved);
        StartTest.pumpUntil(() -> f.ivPrevImage.getDrawable() != null);
        // The preview waits for the image to load; a width of 8 shows it is the saved 8x6 PNG.
        assertEquals(8, ((BitmapDrawable) f.ivPrevImage.getDrawable()).getBitmap().getWidth());

        f.ivShare.performClick();
        // The started intent wraps the send intent as EXTRA_INTENT. Its stream must come through
        // the app's FileProvider and decode to height 6.
        Intent send = shadowOf(f).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.melribex.writemarathitextonphoto.provider", shared.getAuthority());
        BitmapFactory.Options size = new BitmapFactory.Options();
        BitmapFactory.decodeStream(app.getContentResolver().openInputStream(shared), null, size);
        assertEquals(6, size.outHeight);

        f.ivDelete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnNegativeButton).performClick();
        assertFalse(confirm.isShowing());
        // The No button only closes the dialog; the file stays on disk.
        assertTrue(FileUtils.getFile(f, saved).exists());

        f.ivBack.performClick();
        // After a share, back finishes with RESULT_OK carrying an ACTION_SEND intent and starts
        // the main screen.
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
        assertEquals(Intent.ACTION_SEND, shadowOf(f).getResultIntent().getAction());
        assertEquals(MarathiTxtEdtrMainActivity.class.getName(),
                shadowOf(f).getNextStartedActivity().getComponent().getClassName());
        assertTrue(f.isFinishing());
    }

    @Test
    public void yesDeletesTheSavedImageAndItsMediaRow() throws Exception {
        Uri saved = GalleryTest.saveAsEditor(app);
        MarathiTxtEdtrFinalImageActivity f = open(saved);
        File file = FileUtils.getFile(f, saved);
        f.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositiveButton).performClick();
        assertFalse(file.exists());
        try (Cursor row = app.getContentResolver().query(saved, null, null, null, null)) {
            // Yes deletes both the file and its media row, so a query on the saved Uri finds zero
            // rows.
            assertEquals(0, row.getCount());
        }
        assertEquals(Intent.ACTION_DELETE, shadowOf(f).getResultIntent().getAction());
    }

    /** No image handed in: home instead of a crash. An image whose row is gone: the loader hides. */
    @Test
    public void withoutAnImageGoesHomeAndAMissingImageHidesTheLoader() throws Exception {
        // Built with no intent extras, the screen finishes at once and opens the main screen.
        MarathiTxtEdtrFinalImageActivity none = Robolectric.buildActivity(MarathiTxtEdtrFinalImageActivity.class).setup().get();
        assertTrue(none.isFinishing());
        assertEquals(MarathiTxtEdtrMainActivity.class.getName(),
                shadowOf(none).getNextStartedActivity().getComponent().getClassName());

        Uri saved = GalleryTest.saveAsEditor(app);
        // Deleting the media row first leaves the Uri with nothing behind it. The screen must
        // still hide its loading dialog and show no image.
        app.getContentResolver().delete(saved, null, null);
        MarathiTxtEdtrFinalImageActivity f = open(saved);
        StartTest.pumpUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(f.ivPrevImage.getDrawable());
    }
}

/*
 * Robolectric tests of the gallery screen over the app's Pictures/WriteMarathiTextOnPhoto folder,
 * plus helpers that other tests use to save images the way the editor does. One test fills the
 * folder, checks the listed rows, opens an image in the final image screen, deletes it there, and
 * hands the result back so the gallery reloads. The other denies storage access to reach the Ok
 * dialog, then grants it and checks that the empty view shows.
 */
package com.melribex.writemarathitextonphoto;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static com.melribex.writemarathitextonphoto.StartTest.pumpUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.melribex.host.HostMediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import app.nativeads.MediaStoreHelper;
import models.GalleryItem;
import utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes an 8x6 PNG and always closes the stream it is given, even if compress throws.
     */
    static void writePng(OutputStream out) throws Exception {
        try (OutputStream o = out) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** Saves one image the way the editor does, through the media provider. */
    static Uri saveAsEditor(Application app) throws Exception {
        // The Uri comes from MediaStoreHelper with the PNG format. After writing, notifyImageSaved
        // is called, as the editor does after a save.
        Uri uri = MediaStoreHelper.createImageUri(app, Bitmap.CompressFormat.PNG, false);
        writePng(app.getContentResolver().openOutputStream(uri));
        FileUtils.notifyImageSaved(app, uri);
        return uri;
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(HostMediaProvider.class, "media");
    }

    private static Set<File> listed(MarathiTxtEdtrGalleryActivity g) {
        Set<File> files = new HashSet<>();
        // Skips items of view type 1021 and collects the files of all other items, so size and
        // membership checks count only file rows.
        for (GalleryItem item : g.adapter.items) if (item.type != 1021) files.add(item.file);
        return files;
    }

    @Test
    public void listsSavedImagesOpensOneAndReloadsAfterItsDelete() throws Exception {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        File saved = FileUtils.getFile(app, saveAsEditor(app));
        File dir = saved.getParentFile();
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "WriteMarathiTextOnPhoto"), dir);
        // Seven more PNGs and a temp subfolder join the saved image in the same folder.
        for (int i = 0; i < 7; i++) writePng(new FileOutputStream(new File(dir, "old" + i + ".png")));
        new File(dir, "temp").mkdirs();

        MarathiTxtEdtrGalleryActivity g = Robolectric.buildActivity(MarathiTxtEdtrGalleryActivity.class).setup().get();
        pumpUntil(() -> g.adapter != null);
        // 8 images, an ad row after the first six, no "temp"
        assertEquals(9, g.adapter.getItemCount());
        assertEquals(1021, g.adapter.getItemViewType(6));
        assertEquals(8, listed(g).size());
        assertTrue(listed(g).contains(saved));
        assertEquals(View.INVISIBLE, g.emptyView.getVisibility());

        // Measuring and laying out at 320x470 creates view holders, so position 1 can be found and
        // clicked.
        g.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        g.recyclerView.layout(0, 0, 320, 470);
        g.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPhoto).performClick();
        ShadowActivity.IntentForResult open = shadowOf(g).getNextStartedActivityForResult();
        assertEquals(MarathiTxtEdtrFinalImageActivity.class.getName(), open.intent.getComponent().getClassName());
        MarathiTxtEdtrFinalImageActivity f = Robolectric.buildActivity(MarathiTxtEdtrFinalImageActivity.class, open.intent).setup().get();
        File shown = FileUtils.getFile(f, f.outputUri);
        // The final image screen opens on the file at list position 1.
        assertEquals(g.adapter.items.get(1).file, shown);

        f.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositiveButton).performClick();
        assertFalse(shown.exists());
        assertTrue(f.isFinishing());
        // Handing the delete result back makes the gallery reload: 7 images plus the type-1021 row
        // give 8 rows.
        shadowOf(g).receiveResult(open.intent, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        pumpUntil(() -> g.adapter.getItemCount() == 8);
        assertFalse(listed(g).contains(shown));
    }

    @Test
    public void deniedStorageShowsOkDialogThenGrantLoads() throws Exception {
        MarathiTxtEdtrGalleryActivity g = Robolectric.buildActivity(MarathiTxtEdtrGalleryActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(g).getLastRequestedPermission();
        // Storage is requested on open with request code 1023.
        assertEquals(1023, asked.requestCode);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Both permissions are denied, so the dialog shows only an Ok button. Ok closes it without
        // loading, and the adapter stays null.
        g.onRequestPermissionsResult(1023, asked.requestedPermissions, denied);
        Dialog d = ShadowDialog.getLatestDialog();
        Button ok = d.findViewById(R.id.btnPositiveButton);
        assertEquals("Ok", ok.getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.btnNegativeButton).getVisibility());
        ok.performClick();
        assertFalse(d.isShowing());
        assertNull(g.adapter);

        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // new int[2] holds two zeros, which is PERMISSION_GRANTED. The images load, and with none
        // saved the empty view shows.
        g.onRequestPermissionsResult(1023, asked.requestedPermissions, new int[2]);
        pumpUntil(() -> g.adapter != null);
        assertEquals(View.VISIBLE, g.emptyView.getVisibility());
    }
}

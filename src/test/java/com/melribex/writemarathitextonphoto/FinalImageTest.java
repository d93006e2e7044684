package com.melribex.writemarathitextonphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.melribex.host.HostMediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class FinalImageTest {
    /** Opened by the editor after a save: preview, share through the FileProvider, "No" keeps it, back goes home. */
    @Test
    public void showsSharesKeepsOnNoAndGoesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(HostMediaProvider.class, "media");
        Uri saved = GalleryTest.saveAsEditor(app);
        Intent intent = new Intent(app, MarathiTxtEdtrFinalImageActivity.class).putExtra("outputUri", saved);
        MarathiTxtEdtrFinalImageActivity f = Robolectric.buildActivity(MarathiTxtEdtrFinalImageActivity.class, intent).setup().get();
        StartTest.pumpUntil(() -> f.ivPrevImage.getDrawable() != null);
        assertEquals(8, ((BitmapDrawable) f.ivPrevImage.getDrawable()).getBitmap().getWidth());

        f.ivShare.performClick();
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
        assertTrue(FileUtils.getFile(f, saved).exists());

        f.ivBack.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
        assertEquals(Intent.ACTION_SEND, shadowOf(f).getResultIntent().getAction());
        assertEquals(MarathiTxtEdtrMainActivity.class.getName(),
                shadowOf(f).getNextStartedActivity().getComponent().getClassName());
        assertTrue(f.isFinishing());
    }
}

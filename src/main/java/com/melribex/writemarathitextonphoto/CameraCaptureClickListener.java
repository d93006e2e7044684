/*
 * Handles a tap by branching on action: with 0 the host is treated as the final image editor and a
 * camera capture is started, and any other value hands the click to the photo edit options
 * activity's own onClick. The capture path runs only when both storage permissions are granted and
 * some app can handle the capture intent. It then creates an image file, turns it into a content
 * URI through the FileProvider, stores that URI on the editor and launches the capture through the
 * editor's photoOptionsLauncher. The action must match the host's real class, since each branch
 * casts host.
 */
package com.melribex.writemarathitextonphoto;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener implements View.OnClickListener {
   // 0: final image editor, otherwise: photo edit options
   public final int action;
   public final MarathiTxtEdtrBaseActivity host;

   public CameraCaptureClickListener(MarathiTxtEdtrBaseActivity host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View v) {
      int action = this.action;
      MarathiTxtEdtrBaseActivity host = this.host;
      switch (action) {
         case 0:
            MarathiTxtEdtrFinalImageEditActivity editor = (MarathiTxtEdtrFinalImageEditActivity)host;
            String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            int index = 0;

            boolean granted;
            while(true) {
               // The loop stops at the first permission that is not granted, and reaching index 2
               // means both passed. If either is missing, the tap does nothing; no permission is
               // requested here.
               if (index >= 2) {
                  granted = true;
                  break;
               }

               if (ContextCompat.checkSelfPermission(editor, permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                  granted = false;
                  break;
               }

               ++index;
            }

            if (granted) {
               Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
               // resolveActivity returns null when no installed activity handles the capture
               // action, and then nothing is launched.
               if (intent.resolveActivity(editor.getPackageManager()) != null) {
                  File photoFile;
                  try {
                     photoFile = editor.createImageFile();
                  } catch (IOException e) {
                     e.printStackTrace();
                     // A file that can't be created leaves photoFile null, which skips the launch
                     // below.
                     photoFile = null;
                  }

                  if (photoFile != null) {
                     // The authority is the package name plus ".provider". It must equal the
                     // FileProvider authority declared for the app, or getUriForFile throws
                     // IllegalArgumentException. The URI is kept on the editor so it is still
                     // reachable after this listener returns.
                     editor.outputUri = FileProvider.getUriForFile(editor, editor.getPackageName() + ".provider", photoFile);
                     // "output" is the extra that tells the camera where to write the photo.
                     intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                     intent.putExtra("output", editor.outputUri);
                     editor.photoOptionsLauncher.launch(intent);
                  }
               }
            }
            break;
         default:
            ((MarathiTxtEdtrPhotoEditOptionsActivity)host).onClick(v);
      }

   }
}

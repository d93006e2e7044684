/*
 * Creates, deletes and rescans the app's images in shared Pictures storage. createImageUri picks a
 * destination: from Android 11 a MediaStore row made by insertImageUri, and before that a file Uri
 * under Pictures/<app name without spaces>. deleteImage removes an image through the MediaStore
 * row that matches its file path, or through the file itself when no row matches. deleteTempFiles
 * runs deleteImage over each entry in the temp folder. Deletions are normally followed by a media
 * scan of the external storage root.
 */
package app.nativeads;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrBaseActivity;
import com.melribex.writemarathitextonphoto.MarathiTxtEdtrSplashActivity;
import com.melribex.writemarathitextonphoto.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import utils.DebugLog;
import utils.FileUtils;

public final class MediaStoreHelper {
    /**
     * Asks the media scanner to scan the external storage root so media listings catch up with
     * added or removed files. No MIME types are given, and MediaScanListener receives the result.
     */
    public static void scanExternalStorage(MarathiTxtEdtrBaseActivity activity) {
        Log.e("-->", " >= 14");
        MediaScannerConnection.scanFile(activity,
                new String[]{
                        Environment.getExternalStorageDirectory().toString()},
                null,
                new MediaScanListener());
    }

    /**
     * Inserts a new MediaStore image row and returns its content Uri; insert can return null.
     * relative_path is set only from Android 10, so on older versions the row is inserted without
     * it.
     */
    public static Uri insertImageUri(Context context, String relativePath, String displayName) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", displayName);
        contentValues.put("mime_type", "image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put("relative_path", relativePath);
        }
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * When isTemp is true, always targets the same temp/tempImage.png, so each call replaces the
     * previous temp image.
     */
    public static Uri createImageUri(Context context, Bitmap.CompressFormat compressFormat, boolean isTemp) throws IOException {
        String extension;
        Uri uri;
        if (isTemp) {
            // Android 11 and later go through MediaStore; older versions create the folder if
            // needed and return a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Each temp call on this path inserts a new row named tempImage.png under
                // Pictures/<app name>/temp.
                uri = insertImageUri(context, Environment.DIRECTORY_PICTURES + File.separator + context.getResources().getString(R.string.app_name).replace(" ", "") + "/temp", "tempImage.png");
                Log.e("Path", uri.getPath());

            } else {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getResources().getString(R.string.app_name).replace(" ", "") + "/temp");
                if (!file.exists()) {
                    file.mkdirs();
                }
                uri = Uri.fromFile(new File(file, "tempImage.png"));
            }
            return uri;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        // The name is the local time to the second, in the form FILE_yyyyMMdd_HHmmss, so two calls
        // in the same second produce the same name.
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);
        StringBuilder sb = new StringBuilder("FILE_");
        sb.append(format);
        sb.append(".");
        DebugLog.log("getMimeType CompressFormat = " + compressFormat);
        DebugLog.log("getMimeType CompressFormat = " + compressFormat);
        // Only JPEG maps to "jpeg"; PNG, WEBP and every other format get "png".
        switch (compressFormat) {
            case JPEG:
                extension = "jpeg";
                break;
            default:
                extension = "png";
                break;
        }
        sb.append(extension);
        String fileName = sb.toString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            uri = insertImageUri(context, Environment.DIRECTORY_PICTURES + File.separator + context.getResources().getString(R.string.app_name).replace(" ", ""), fileName);
            Log.e("Path", uri.getPath());
        } else {
            File externalStoragePublicDirectory2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(context.getResources().getString(R.string.app_name).replace(" ", ""));
            File file2 = new File(externalStoragePublicDirectory2, sb2.toString());
            if (!file2.exists()) {
                file2.mkdirs();
            }
            uri = Uri.fromFile(new File(file2, fileName));
        }
        return uri;
    }

    /**
     * Resolves uri to a file path through FileUtils.getFile, finds the MediaStore row whose _data
     * column equals that path, and deletes the row by its id. With no matching row it deletes the
     * file directly. Exceptions are printed, not rethrown.
     */
    public static void deleteImage(MarathiTxtEdtrBaseActivity marathiTxtEdtrBaseActivity, Uri uri) {
        Uri withAppendedId;
        try {
            String[] projection = {"_id"};
            String selection = "_data = ?";
            Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = marathiTxtEdtrBaseActivity.getContentResolver();
            Cursor query = contentResolver.query(imagesUri, projection, selection, new String[]{FileUtils.getFile(marathiTxtEdtrBaseActivity, uri).getAbsolutePath()}, null);
            if (query.moveToFirst()) {
                long j = query.getLong(query.getColumnIndexOrThrow("_id"));
                withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, j);
                // From Android 10, deleting a row the app does not own throws
                // RecoverableSecurityException instead of deleting it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        contentResolver.delete(withAppendedId, null, null);
                    } catch (RecoverableSecurityException e) {
                        // Ask the user for permission to delete a file the app does not own.
                        IntentSender intentSender = e.getUserAction().getActionIntent().getIntentSender();
                        if (intentSender != null) {
                            try {
                                marathiTxtEdtrBaseActivity.startIntentSender(intentSender, null, 0, 0, 0);
                            } catch (IntentSender.SendIntentException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                } else {
                    contentResolver.delete(withAppendedId, null, null);
                }
            } else {
                try {
                    // Tries three ways in turn, each only while the file still exists:
                    // File.delete, delete on the canonical path, then Context.deleteFile by name.
                    File file = new File(String.valueOf(FileUtils.getFile(marathiTxtEdtrBaseActivity, uri)));
                    file.delete();
                    if (file.exists()) {
                        file.getCanonicalFile().delete();
                        if (file.exists()) {
                            marathiTxtEdtrBaseActivity.deleteFile(file.getName());
                            // deleteFile only reaches the app's own files folder, so this tells
                            // of the delete only when the file is really gone.
                            if (!file.exists()) {
                                Toast.makeText(marathiTxtEdtrBaseActivity, "Image deleted.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // This path returns early, so the media scan below is skipped.
                    return;
                }
            }
            query.close();
            // Rescans storage so galleries drop the deleted image.
            scanExternalStorage(marathiTxtEdtrBaseActivity);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Empties Pictures/<app name>/temp by passing each entry to deleteImage, or creates the folder
     * when it is absent. Then it requests a media scan. Exceptions are printed and not rethrown.
     */
    public static void deleteTempFiles(MarathiTxtEdtrSplashActivity marathiTxtEdtrSplashActivity) {
        DebugLog.log("deleteFile Invoked " + new Date());
        try {
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            StringBuilder sb = new StringBuilder();
            sb.append(marathiTxtEdtrSplashActivity.getResources().getString(R.string.app_name).replace(" ", ""));
            sb.append("/temp");
            File file = new File(externalStoragePublicDirectory, sb.toString());
            String path = file.getPath();
            File file2 = new File(path);
            DebugLog.log("File " + path + " Exist :: " + file2.exists());
            if (file2.exists()) {
                if (file2.isDirectory()) {
                    String[] list = file2.list();
                    int i = 0;
                    while (true) {
                        // list() returns null for a folder that cannot be read; requireNonNull
                        // then throws, and the outer catch skips the final scan.
                        Objects.requireNonNull(list);
                        if (i >= list.length) {
                            break;
                        }
                        DebugLog.log("Delete File " + list[i]);
                        // Each entry is passed as a file Uri, so deleteImage first looks for a
                        // MediaStore row with that _data path.
                        deleteImage(marathiTxtEdtrSplashActivity, Uri.fromFile(new File(file2, list[i])));
                        i++;
                    }
                }
            } else {
                // A missing folder is created so later temp images have somewhere to go.
                file2.mkdirs();
            }
            scanExternalStorage(marathiTxtEdtrSplashActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DebugLog.log("deleteFile Invoked Finied" + new Date());
    }
}

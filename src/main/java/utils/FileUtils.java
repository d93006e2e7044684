package utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and bitmap helpers: a Uri's file, capped bitmap decoding and saving.
 */
public final class FileUtils {
    /** The largest side a decoded image may have when no other size is asked for. */
    public static final int MAX_IMAGE_SIZE = 2048;

    private static int imageWidth;
    private static int imageHeight;

    /**
     * The file behind a file: Uri, or the _data column of a content: Uri; null when there is
     * none.
     */
    public static File getFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                return path == null ? null : new File(path);
            }
        }
        return null;
    }

    /** Reads the image's size without decoding its pixels. */
    public static void loadImageInfo(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, uri, options);
        imageWidth = options.outWidth;
        imageHeight = options.outHeight;
    }

    /** The larger side of the image last read by loadImageInfo, at most MAX_IMAGE_SIZE. */
    public static int getMaxImageSize() {
        int size = Math.max(imageWidth, imageHeight);
        return size <= 0 ? MAX_IMAGE_SIZE : Math.min(size, MAX_IMAGE_SIZE);
    }

    /**
     * Decodes the image so that neither side is larger than maxSide; null when it can't be read.
     */
    public static Bitmap decodeBitmap(Context context, Uri uri, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, uri, options);
        int larger = Math.max(options.outWidth, options.outHeight);
        if (larger <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (larger / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(context, uri, options);
        return bitmap == null ? null : scaleToFit(bitmap, maxSide);
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap scaleToFit(Bitmap bitmap, int maxSide) {
        int larger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (larger <= maxSide) {
            return bitmap;
        }
        float scale = maxSide / (float) larger;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Writes the bitmap, scaled to fit maxSize, as a PNG into a temp file and returns that file.
     */
    public static File saveBitmap(int maxSize, Bitmap bitmap) throws IOException {
        File file = File.createTempFile("filtered", ".png");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            scaleToFit(bitmap, maxSize).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Makes a saved image visible: clears a MediaStore row's pending flag, or scans a plain file.
     */
    public static void notifyImageSaved(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                context.getContentResolver().update(uri, values, null, null);
            }
        } else {
            MediaScannerConnection.scanFile(context, new String[]{uri.getPath()}, null, null);
        }
    }

    public static void closeQuietly(OutputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

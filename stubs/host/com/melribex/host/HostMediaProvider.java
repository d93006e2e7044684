package com.melribex.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

/**
 * Stand-in for the device's MediaStore provider (authority "media") on the Robolectric host.
 * An inserted image's file is DISPLAY_NAME in Environment.getExternalStoragePublicDirectory
 * (RELATIVE_PATH), the folder the gallery lists; its row (_id, _data, relative_path,
 * _display_name, mime_type, is_pending) lives in an in-memory table that query, update and
 * delete (which also deletes the file) reach by item Uri and/or the caller's selection.
 * It also sets up the host's storage as on a device: the public folders lie under the external
 * storage root, where FileProvider's external-path finds them (Robolectric keeps them apart), and
 * FileProvider's static cache of roots, left from an earlier test's folders, is cleared. Register
 * it with Robolectric.setupContentProvider(HostMediaProvider.class, "media").
 */
public class HostMediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, relative_path TEXT,"
                + " _display_name TEXT, mime_type TEXT, is_pending INTEGER DEFAULT 0)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String relativePath = values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)
                ? values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : Environment.DIRECTORY_PICTURES;
        File dir = Environment.getExternalStoragePublicDirectory(relativePath);
        dir.mkdirs();
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath.endsWith("/") ? relativePath : relativePath + "/");
        row.put(MediaStore.MediaColumns.DATA,
                new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getAbsolutePath());
        return ContentUris.withAppendedId(uri, db.insertOrThrow("images", null, row));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException("No media row for " + uri);
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("images", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("images", values, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null)) {
            while (c.moveToNext()) {
                new File(c.getString(0)).delete();
            }
        }
        return db.delete("images", where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** content://media/external/images/media/<id> names one row; the bare collection names all. */
    private static boolean isItem(Uri uri) {
        return uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
    }

    private static String where(Uri uri, String selection) {
        return isItem(uri) ? DatabaseUtils.concatenateWhere(selection, "_id = ?") : selection;
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        return isItem(uri)
                ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()}) : selectionArgs;
    }
}

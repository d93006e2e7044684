/*
 * Ships a prebuilt SQLite database. On construction the helper looks for marathi_txtquotes.db in
 * the app's database directory and, if it is absent, copies it byte for byte from the assets
 * folder databases/. onCreate and onUpgrade are empty at version 1, so every table comes from the
 * copied file.
 */
package app.nativeads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.melribex.writemarathitextonphoto.MarathiTxtEdtrBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public final String dbName;
    public final Context context;

    public DatabaseHelper(MarathiTxtEdtrBaseActivity context) {
        // The name passed to the super constructor and dbName must stay equal, since the existence
        // check and the copy use dbName while opening uses the super name.
        super(context, "marathi_txtquotes.db", null, 1);
        this.dbName = "marathi_txtquotes.db";
        this.context = context;
        try {
            checkDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public void copyDatabaseFromAssets() throws IOException {

        //Open your local db as the input stream
        final InputStream myInput = context.getAssets().open("databases/" + dbName);

        // Writes straight over the file at the app's database path; the loop below copies in
        // 2024-byte chunks until read reports no more bytes.
        final String outFileName = context.getDatabasePath(dbName).getPath();

        //Open the empty db as the output stream
        final OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        int size = 2024;
        final byte[] buffer = new byte[size];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public void checkDatabase() throws IOException {

        boolean exists;

        try {
            final String myPath = context.getDatabasePath(dbName).getPath();
            // The file's presence alone decides; an existing file is kept as it is and never
            // copied again.
            exists = new File(myPath).exists();
        } catch (SQLiteException e) {
            e.printStackTrace();
            exists = false;
        }

        if (!exists) {
            // Opening once makes the helper create the database directory and an empty file, and
            // close releases it before the asset overwrites it. A copy failure becomes an Error,
            // which the constructor's IOException catch does not stop.
            this.getReadableDatabase();
            try {
                this.close();
                copyDatabaseFromAssets();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }
}

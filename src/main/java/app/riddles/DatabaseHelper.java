/*
 * Gives the app a writable SQLite database under the app's database path. openDatabase copies the
 * assets only when no file exists yet, then opens the file read-write and keeps the handle in
 * database. close releases that handle, so close needs openDatabase to have run first.
 */
package app.riddles;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the app's own copy of the riddles database. On first use the copy is made by joining the
 * asset files named in databaseFiles, in order.
 */
public class DatabaseHelper implements DatabaseNames {
    public final Context context;
    public final String name;
    /**
     * Null until openDatabase runs.
     */
    public SQLiteDatabase database;

    public DatabaseHelper(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public SQLiteDatabase openDatabase() {
        File databaseFile = context.getDatabasePath(name);
        // An existing file is opened as it is, so later changes such as solved rows survive across
        // launches.
        if (!databaseFile.exists()) {
            databaseFile.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(databaseFile)) {
                byte[] buffer = new byte[8192];
                for (String assetName : databaseFiles) {
                    try (InputStream in = context.getAssets().open(assetName)) {
                        // read returns -1 at the end of each asset, which ends its loop; the next
                        // asset is appended right after.
                        for (int read; (read = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
            } catch (IOException e) {
                // A partial copy would look like a database next time, so it is removed.
                databaseFile.delete();
                throw new RuntimeException(e);
            }
        }
        database = SQLiteDatabase.openDatabase(databaseFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        return database;
    }

    public void close() {
        database.close();
    }
}

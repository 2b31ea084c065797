package com.samsung.android.app.networkstoragemanager;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's SQLite made to keep a database's write-ahead log as a phone's does: Android's SQLite
 * keeps the -wal and -shm files of a WAL database when its last connection closes (checkpointed, so
 * empty), where plain SQLite deletes them. The host opens databases in WAL mode, as a phone's
 * compatibility WAL does (RobolectricHostApplication).
 */
@Implements(SQLiteDatabase.class)
public class ShadowPersistentWalSQLiteDatabase {
    @RealObject
    private SQLiteDatabase realDatabase;

    @Implementation
    protected void onAllReferencesReleased() throws IOException {
        String path = realDatabase.getPath();
        // Checked before the real release, which deletes the -wal file under plain SQLite.
        boolean wal = path != null && new File(path + "-wal").exists();
        // A @Direct call runs the real SQLiteDatabase method, not this shadow again.
        reflector(DatabaseReflector.class, realDatabase).onAllReferencesReleased();
        // Only when the database file itself still exists, so a deleted database leaves no stray
        // -wal or -shm. The files come back empty.
        if (wal && new File(path).exists()) {
            new File(path + "-wal").createNewFile();
            new File(path + "-shm").createNewFile();
        }
    }

    @ForType(SQLiteDatabase.class)
    interface DatabaseReflector {
        @Direct
        void onAllReferencesReleased();
    }
}

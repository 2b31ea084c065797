/*
 * Room database for the three server tables, reached through a lazily built singleton that hands
 * out one DAO per protocol. The upgrade from version 101 to 102 rebuilds each table inside a
 * single transaction. It builds a temp table from DatabaseUtils' schema, copies the rows into it,
 * drops the old table and renames the copy. Version gaps without a registered migration fall back
 * to destructive migration, which discards stored rows.
 */
package com.samsung.android.app.networkstoragemanager.db;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.samsung.android.app.networkstoragemanager.db.dao.FtpServerDao;
import com.samsung.android.app.networkstoragemanager.db.dao.SftpServerDao;
import com.samsung.android.app.networkstoragemanager.db.dao.SmbServerDao;
import com.samsung.android.app.networkstoragemanager.db.model.FtpServer;
import com.samsung.android.app.networkstoragemanager.db.model.SftpServer;
import com.samsung.android.app.networkstoragemanager.db.model.SmbServer;
import com.samsung.android.app.networkstoragemanager.log.Log;

@Database(entities = { FtpServer.class, SftpServer.class, SmbServer.class }, version = 102, exportSchema = false)
public abstract class DbContract extends RoomDatabase {
    public static final int INVALID_SERVER_ID = -1;
    // volatile so the double-checked locking in getInstance never hands another thread a partly
    // built instance.
    private static volatile DbContract sInstance;

    static final Migration MIGRATION_101_102 = new Migration(101, 102) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                database.beginTransaction();

                database.execSQL(DatabaseUtils.createDatabaseQuery("tempFtpTable"));
                // FTP rows are copied by named columns that leave out _id, so the new table
                // assigns fresh ids.
                database.execSQL("INSERT OR REPLACE INTO " +
                        "tempFtpTable" + " " +
                        "(securityMode, serverName, serverAddr, port, account, password, anonymous, passiveMode, explicitMode, encodingType, serverAddType, serverAddedTime)" +
                        " SELECT securityMode, serverName, serverAddr, port, account, password, anonymous, passiveMode, explicitMode, encodingType, serverAddType, serverAddedTime" +
                        " FROM " + "ftp_server");
                database.execSQL("DROP TABLE IF EXISTS " + "ftp_server");
                database.execSQL("ALTER TABLE " +
                        "tempFtpTable" + " " +
                        "RENAME TO " + "ftp_server");

                database.execSQL(DatabaseUtils.createDatabaseQuery("tempSftpTable"));
                // SELECT * copies by position, including _id, so ids are kept only while both
                // tables list their columns in the same order.
                database.execSQL("INSERT OR REPLACE INTO " + "tempSftpTable" +
                        " SELECT * FROM " + "sftp_server" + ";");
                database.execSQL("DROP TABLE IF EXISTS " + "sftp_server");
                database.execSQL("ALTER TABLE " + "tempSftpTable" + " " +
                        "RENAME TO " + "sftp_server");

                database.execSQL(DatabaseUtils.createDatabaseQuery("tempSmbTable"));
                // The unique index is made before the copy, so with INSERT OR REPLACE the later of
                // two rows with the same address, folder and add type replaces the earlier one. The
                // entity declares no index, so it is dropped once the copy is done.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS smb_server_index ON tempSmbTable" +
                        "(serverAddr, sharedFolder, serverAddType)");

                // Copies by position like the SFTP copy, so the old smb_server column order must
                // match the new schema.
                database.execSQL("INSERT OR REPLACE INTO " + "tempSmbTable" +
                        " SELECT * FROM " + "smb_server" + ";");
                database.execSQL("DROP INDEX IF EXISTS smb_server_index");
                database.execSQL("DROP TABLE IF EXISTS " + "smb_server");
                database.execSQL("ALTER TABLE " +
                        "tempSmbTable" + " " +
                        "RENAME TO " + "smb_server");

                database.setTransactionSuccessful();
            } catch (SQLiteException e) {
                // Without setTransactionSuccessful, endTransaction rolls back every step, so the
                // old tables stay as they were and the error is only logged.
                Log.d(this, "migrate() ] Fail to migrate data. SQLiteException e : " + e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
    };

    // The check is repeated inside the lock so that two threads arriving together build only one
    // database.
    public static DbContract getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DbContract.class) {
                if (sInstance == null) {
                    Builder<DbContract> builder =
                            Room.databaseBuilder(context, DbContract.class, "nsm.db");
                    // Applies when the registered migrations do not cover the stored version, and
                    // it deletes the existing rows.
                    builder.fallbackToDestructiveMigration();
                    // Allows the DAOs to be queried on the main thread.
                    builder.allowMainThreadQueries();
                    builder.addMigrations(MIGRATION_101_102);
                    sInstance = builder.build();
                }
            }
        }
        return sInstance;
    }

    public abstract FtpServerDao ftpServerDao();

    public abstract SftpServerDao sftpServerDao();

    public abstract SmbServerDao smbServerDao();
}

/*
 * Defines the Android Room SQLite database that stores saved FTP, SFTP and SMB server entries,
 * each in its own table. Room calls createOpenHelper to build the SQLite helper, and the anonymous
 * delegate inside it creates, drops, checks and opens the schema. The invalidation tracker watches
 * the same three tables. clearAllTables wipes the three tables. The three DAO getters hand out one
 * lazily built DAO object per table, each bound to this database instance.
 */
package com.samsung.android.app.networkstoragemanager.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.samsung.android.app.networkstoragemanager.db.dao.FtpServerDao;
import com.samsung.android.app.networkstoragemanager.db.dao.FtpServerDao_Impl;
import com.samsung.android.app.networkstoragemanager.db.dao.SftpServerDao;
import com.samsung.android.app.networkstoragemanager.db.dao.SftpServerDao_Impl;
import com.samsung.android.app.networkstoragemanager.db.dao.SmbServerDao;
import com.samsung.android.app.networkstoragemanager.db.dao.SmbServerDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database behind DbContract. It ties the schema text, the schema checks and the DAO
 * implementations to the table names, so a column changed in one place must be changed in
 * createAllTables, onValidateSchema and the entity class alike.
 */
public final class DbContract_Impl extends DbContract {
    /**
     * Volatile so the unsynchronized first read in the DAO getters sees a fully built DAO
     * published by another thread; the same holds for the other two DAO fields.
     */
    private volatile FtpServerDao _ftpServerDao;

    private volatile SftpServerDao _sftpServerDao;

    private volatile SmbServerDao _smbServerDao;

    /**
     * Builds the SQLite open helper from Room's configuration. The database name comes from the
     * configuration. The RoomOpenHelper callback handles create, upgrade and open, and the
     * configured factory turns the built configuration into the helper.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        // 102 is the schema version given to Room. The first string passed after the delegate
        // matches the identity hash written into room_master_table, and Room compares the two on
        // open to detect schema drift.
        builder.callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(102) {

            // Runs only when the database file is first created. It uses IF NOT EXISTS, so
            // rerunning it over existing tables leaves them and their rows untouched.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The ftp_server table has thirteen columns: the nine it shares with the other two
                // tables plus four FTP-only ones. Only _id and the INTEGER flag and count columns
                // are NOT NULL; every TEXT column, password included, may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ftp_server` (`securityMode` TEXT, `anonymous` INTEGER NOT NULL, `passiveMode` INTEGER NOT NULL, `explicitMode` INTEGER NOT NULL, `encodingType` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverName` TEXT, `serverAddr` TEXT, `port` TEXT, `account` TEXT, `password` TEXT, `serverAddType` INTEGER NOT NULL, `serverAddedTime` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sftp_server` (`privateKeyFilePath` TEXT, `passPhrase` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverName` TEXT, `serverAddr` TEXT, `port` TEXT, `account` TEXT, `password` TEXT, `serverAddType` INTEGER NOT NULL, `serverAddedTime` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `smb_server` (`anonymous` INTEGER NOT NULL, `sharedFolder` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverName` TEXT, `serverAddr` TEXT, `port` TEXT, `account` TEXT, `password` TEXT, `serverAddType` INTEGER NOT NULL, `serverAddedTime` INTEGER NOT NULL)");
                // Room's bookkeeping table holds a single row, which the INSERT OR REPLACE below
                // overwrites rather than duplicates on a repeated create.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ffedacf79e40f893c17d59265dc3e0e')");
            }

            // Used when Room rebuilds the database instead of migrating it. All rows in the three
            // tables are lost, and each registered callback is then told through
            // onDestructiveMigration.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `ftp_server`");
                _db.execSQL("DROP TABLE IF EXISTS `sftp_server`");
                _db.execSQL("DROP TABLE IF EXISTS `smb_server`");
                // mCallbacks may be null when no callbacks were registered, so it is checked
                // before looping. Index-based iteration visits callbacks in the order they were
                // added.
                if (DbContract_Impl.this.mCallbacks != null) {
                    int size = DbContract_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DbContract_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            // Called after createAllTables on a fresh database. It only forwards to registered
            // callbacks, so any seed data has to come from a callback.
            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (DbContract_Impl.this.mCallbacks != null) {
                    int size = DbContract_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DbContract_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any creation or migration has finished.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened handle is stored before the invalidation tracker is set up and before
                // callbacks run, so a callback that queries through this database already finds a
                // live connection.
                DbContract_Impl.this.mDatabase = _db;
                DbContract_Impl.this.internalInitInvalidationTracker(_db);
                if (DbContract_Impl.this.mCallbacks != null) {
                    int size = DbContract_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DbContract_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            // Removes full-text-search sync triggers before a migration runs. None of the three
            // tables here are FTS tables.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty because nothing has to be rebuilt after a migration.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the expected layout of each table with what SQLite reports, in the order
            // ftp_server, sftp_server, smb_server. It returns at the first mismatch with a message
            // showing both layouts, and it returns success only when all three match.
            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes a name, an SQL type, a not-null flag, a primary-key position
                // (0 means not part of the key), a default value (none here) and a created-from
                // marker. For example, "anonymous" is INTEGER, not null, and not a key column.
                HashMap _columnsFtpServer = new HashMap(13);
                _columnsFtpServer.put("securityMode", new TableInfo.Column("securityMode", "TEXT", false, 0, null, 1));
                _columnsFtpServer.put("anonymous", new TableInfo.Column("anonymous", "INTEGER", true, 0, null, 1));
                _columnsFtpServer.put("passiveMode", new TableInfo.Column("passiveMode", "INTEGER", true, 0, null, 1));
                _columnsFtpServer.put("explicitMode", new TableInfo.Column("explicitMode", "INTEGER", true, 0, null, 1));
                _columnsFtpServer.put("encodingType", new TableInfo.Column("encodingType", "TEXT", false, 0, null, 1));
                // Primary-key position 1 makes _id the sole key column, matching PRIMARY KEY
                // AUTOINCREMENT in the CREATE statement.
                _columnsFtpServer.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsFtpServer.put("serverName", new TableInfo.Column("serverName", "TEXT", false, 0, null, 1));
                _columnsFtpServer.put("serverAddr", new TableInfo.Column("serverAddr", "TEXT", false, 0, null, 1));
                _columnsFtpServer.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, 1));
                _columnsFtpServer.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
                _columnsFtpServer.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                _columnsFtpServer.put("serverAddType", new TableInfo.Column("serverAddType", "INTEGER", true, 0, null, 1));
                _columnsFtpServer.put("serverAddedTime", new TableInfo.Column("serverAddedTime", "INTEGER", true, 0, null, 1));
                // The two empty sets mean the table is expected to have no foreign keys and no
                // indices. Adding either to the entity without updating this check makes
                // validation fail.
                TableInfo _infoFtpServer = new TableInfo("ftp_server", _columnsFtpServer, new HashSet(0), new HashSet(0));
                TableInfo _existingFtpServer = TableInfo.read(_db, "ftp_server");
                // TableInfo.equals compares the table name, the columns, the foreign keys and the
                // indices. One extra or renamed column in the file is enough to reject the schema.
                if (!_infoFtpServer.equals(_existingFtpServer)) {
                    return new RoomOpenHelper.ValidationResult(false, "ftp_server(com.samsung.android.app.networkstoragemanager.db.model.FtpServer).\n Expected:\n" + _infoFtpServer + "\n Found:\n" + _existingFtpServer);
                }
                HashMap _columnsSftpServer = new HashMap(10);
                _columnsSftpServer.put("privateKeyFilePath", new TableInfo.Column("privateKeyFilePath", "TEXT", false, 0, null, 1));
                _columnsSftpServer.put("passPhrase", new TableInfo.Column("passPhrase", "TEXT", false, 0, null, 1));
                _columnsSftpServer.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsSftpServer.put("serverName", new TableInfo.Column("serverName", "TEXT", false, 0, null, 1));
                _columnsSftpServer.put("serverAddr", new TableInfo.Column("serverAddr", "TEXT", false, 0, null, 1));
                _columnsSftpServer.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, 1));
                _columnsSftpServer.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
                _columnsSftpServer.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                _columnsSftpServer.put("serverAddType", new TableInfo.Column("serverAddType", "INTEGER", true, 0, null, 1));
                _columnsSftpServer.put("serverAddedTime", new TableInfo.Column("serverAddedTime", "INTEGER", true, 0, null, 1));
                TableInfo infoSftpServer = new TableInfo("sftp_server", _columnsSftpServer, new HashSet(0), new HashSet(0));
                TableInfo existingSftpServer = TableInfo.read(_db, "sftp_server");
                if (!infoSftpServer.equals(existingSftpServer)) {
                    return new RoomOpenHelper.ValidationResult(false, "sftp_server(com.samsung.android.app.networkstoragemanager.db.model.SftpServer).\n Expected:\n" + infoSftpServer + "\n Found:\n" + existingSftpServer);
                }
                HashMap _columnsSmbServer = new HashMap(10);
                _columnsSmbServer.put("anonymous", new TableInfo.Column("anonymous", "INTEGER", true, 0, null, 1));
                _columnsSmbServer.put("sharedFolder", new TableInfo.Column("sharedFolder", "TEXT", false, 0, null, 1));
                _columnsSmbServer.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsSmbServer.put("serverName", new TableInfo.Column("serverName", "TEXT", false, 0, null, 1));
                _columnsSmbServer.put("serverAddr", new TableInfo.Column("serverAddr", "TEXT", false, 0, null, 1));
                _columnsSmbServer.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, 1));
                _columnsSmbServer.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
                _columnsSmbServer.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                _columnsSmbServer.put("serverAddType", new TableInfo.Column("serverAddType", "INTEGER", true, 0, null, 1));
                _columnsSmbServer.put("serverAddedTime", new TableInfo.Column("serverAddedTime", "INTEGER", true, 0, null, 1));
                TableInfo _infoSmbServer = new TableInfo("smb_server", _columnsSmbServer, new HashSet(0), new HashSet(0));
                TableInfo _existingSmbServer = TableInfo.read(_db, "smb_server");
                // This branch is reached only after ftp_server and sftp_server have both matched,
                // so a true result here means all three tables match.
                if (_infoSmbServer.equals(_existingSmbServer)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "smb_server(com.samsung.android.app.networkstoragemanager.db.model.SmbServer).\n Expected:\n" + _infoSmbServer + "\n Found:\n" + _existingSmbServer);
            }
        }, "6ffedacf79e40f893c17d59265dc3e0e", "7ac8220f6421a46d7326115804a737f4"));
        // Delegates construction to whatever SupportSQLiteOpenHelper.Factory Room was configured
        // with, so a different SQLite backend can be plugged in without changing this class.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    /**
     * The two empty maps mean no shadow tables and no views. Observers are notified only for
     * changes to the three named tables.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ftp_server", "sftp_server", "smb_server");
    }

    /**
     * Deletes every row of the three tables but keeps the schema. Each AUTOINCREMENT counter is
     * kept in sqlite_sequence, which is not cleared here.
     */
    @Override
    public void clearAllTables() {
        // Fails fast when called on the main thread, because the deletes, checkpoint and VACUUM
        // all block on disk work.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either all three tables are emptied or,
            // on failure, none are.
            beginTransaction();
            _db.execSQL("DELETE FROM `ftp_server`");
            _db.execSQL("DELETE FROM `sftp_server`");
            _db.execSQL("DELETE FROM `smb_server`");
            setTransactionSuccessful();
        } finally {
            // endTransaction runs even after an exception, so a failed delete leaves no
            // transaction open and the changes roll back.
            endTransaction();
            // A full WAL checkpoint moves logged pages back into the main file so that the VACUUM
            // below can reclaim their space. The cursor is closed right away because only the side
            // effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // If the caller was already inside a transaction, the nested endTransaction leaves the
            // outer one open. VACUUM cannot run inside a transaction, so it is skipped in that
            // case.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the type converters its implementation declares. Room checks this
     * list against the converters supplied in its configuration.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(FtpServerDao.class, FtpServerDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SftpServerDao.class, SftpServerDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SmbServerDao.class, SmbServerDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Returns an empty set because no auto-migration specs are needed.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Returns an empty list, so moving between schema versions relies on migrations given to the
     * builder or on the destructive drop path above.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Builds the FTP DAO on first use and returns the same instance afterwards. The SFTP and SMB
     * getters below follow the same pattern.
     */
    @Override // com.samsung.android.app.networkstoragemanager.db.DbContract
    public FtpServerDao ftpServerDao() {
        FtpServerDao ftpServerDao;
        // Fast path without locking. Once the field is set, it is never replaced.
        if (this._ftpServerDao != null) {
            return this._ftpServerDao;
        }
        // Checked again under the lock, because two threads can both see null above; only the
        // first one to enter creates the DAO.
        synchronized (this) {
            if (this._ftpServerDao == null) {
                this._ftpServerDao = new FtpServerDao_Impl(this);
            }
            ftpServerDao = this._ftpServerDao;
        }
        return ftpServerDao;
    }

    /**
     * Returns the single SFTP DAO, building it under the lock on first call.
     */
    @Override // com.samsung.android.app.networkstoragemanager.db.DbContract
    public SftpServerDao sftpServerDao() {
        SftpServerDao sftpServerDao;
        if (this._sftpServerDao != null) {
            return this._sftpServerDao;
        }
        synchronized (this) {
            if (this._sftpServerDao == null) {
                this._sftpServerDao = new SftpServerDao_Impl(this);
            }
            sftpServerDao = this._sftpServerDao;
        }
        return sftpServerDao;
    }

    /**
     * Returns the single SMB DAO, built the same way as the other two.
     */
    @Override // com.samsung.android.app.networkstoragemanager.db.DbContract
    public SmbServerDao smbServerDao() {
        SmbServerDao smbServerDao;
        if (this._smbServerDao != null) {
            return this._smbServerDao;
        }
        synchronized (this) {
            if (this._smbServerDao == null) {
                this._smbServerDao = new SmbServerDao_Impl(this);
            }
            smbServerDao = this._smbServerDao;
        }
        return smbServerDao;
    }
}

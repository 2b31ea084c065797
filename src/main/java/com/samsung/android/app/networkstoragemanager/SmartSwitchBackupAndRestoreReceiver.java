/*
 * Handles backup and restore broadcasts for the app's network server tables: the receiver checks
 * that the requested folder lies under the primary external storage root, then hands the work to a
 * background thread. A backup copies the ftp_server, sftp_server and smb_server tables from nsm.db
 * into nsm_convert.db, encrypts that database and its -shm and -wal files into the folder under a
 * BACKUP_ prefix, deletes the convert database and broadcasts a result. A restore decrypts every
 * BACKUP_ file into a cache working directory, merges the three tables from the decrypted
 * convert.db into nsm.db when every file decrypted, deletes the working files and broadcasts a
 * result. Both threads share the static helpers for column lookup, file cleanup and result
 * reporting.
 */
package com.samsung.android.app.networkstoragemanager;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.networkstoragemanager.db.CryptoManager;
import com.samsung.android.app.networkstoragemanager.db.DatabaseUtils;
import com.samsung.android.app.networkstoragemanager.db.DbContract;
import com.samsung.android.app.networkstoragemanager.log.Log;
import com.samsung.android.app.networkstoragemanager.log.LogcatLogWriter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

public class SmartSwitchBackupAndRestoreReceiver extends BroadcastReceiver {
    private static final String TAG = "SmartSwitchBackupAndRestoreReceiver";
    private static final String PREFIX_FOR_BACKUP_FILE = "BACKUP_";
    private static final String DATABASE_FILE = "nsm.db";
    private static final String DATABASE_CONVERT_FILE = "nsm_convert.db";
    /**
     * The convert database plus its shared-memory and write-ahead-log files; backup encrypts them
     * in this order and counts success against all three, so one that yields no output makes the
     * error code 6.
     */
    private static final String[] sSourceFileNames = new String[] {DATABASE_CONVERT_FILE, DATABASE_CONVERT_FILE+"-shm", DATABASE_CONVERT_FILE+"-wal"};
    /**
     * Tables copied on backup and merged on restore; a table absent from nsm.db makes the column
     * query throw, which ends the whole backup conversion and only that table's merge on restore.
     */
    private static final String[] sDatabaseTableNames = new String[] {
        "ftp_server",
        "sftp_server",
        "smb_server"
    };

    /**
     * Last threads started by this receiver instance; a start request is refused while the
     * matching thread is still alive.
     */
    private Thread mBackupThread;
    private Thread mRestoreThread;
    private static final String APP_DATA_CACHED_FOLDER = "/Android/data/com.samsung.android.app.networkstoragemanager/cache";
    private static final String WORKING_DIRECTORY = "workingDirectoryForSmartSwitch";
    private static final String SMART_SWITCH_PACKAGE_NAME = "com.sec.android.easyMover";
    /**
     * Shared by all instances and filled lazily by getInternalStoragePath, which also serves as
     * the fallback root for the restore working directory.
     */
    private static String sInternalStorageRoot;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logging is initialised on every broadcast, before the first Log call below.
        Log.init(new LogcatLogWriter());
        if (intent == null) return;
        String action = intent.getAction();
        Log.d(TAG, "onReceive() ] action : " + action);
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // SAVE_PATH is the backup destination and, for restore, the folder read from; the session
        // key goes to EncryptionUtils.streamCrypt and the security level to encrypt or decrypt.
        String destinationPath = intent.getStringExtra("SAVE_PATH");
        // A missing ACTION extra reads as 0 and therefore starts a backup; 2 cancels, and any
        // other value does nothing. Restore ignores this extra.
        int commandType = intent.getIntExtra("ACTION", 0);
        String sessionKey = intent.getStringExtra("SESSION_KEY");
        // SOURCE and EXPORT_SESSION_TIME are not used for the work itself, only echoed back in the
        // result broadcast.
        String requestFrom = intent.getStringExtra("SOURCE");
        String sessionTime = intent.getStringExtra("EXPORT_SESSION_TIME");
        int securityLevel = intent.getIntExtra("SECURITY_LEVEL", 0);
        switch (action) {
            case "com.samsung.android.intent.action.REQUEST_BACKUP_NETWORK_STORAGE":
                // Both branches refuse empty paths and paths that do not resolve under the storage
                // root, so no thread starts and no result broadcast is sent for them.
                if (isValidDestinationPath(destinationPath)) {
                    if (commandType == 0) {
                        startBackup(context, destinationPath, sessionKey, securityLevel, requestFrom, sessionTime);
                    } else if (commandType == 2) {
                        // Cancel clears the destination folder first, then drops the convert
                        // database so no converted copy remains in the app's databases.
                        cancelBackup(destinationPath);
                        // delete convert.db
                        context.deleteDatabase(DATABASE_CONVERT_FILE);
                    }
                } else {
                    Log.e(TAG, "onReceive() ] BACKUP - Invalid Destination Path : " + Log.getEncodedMsg(destinationPath) + " , requestFrom : " + requestFrom);
                }
                break;
            case "com.samsung.android.intent.action.REQUEST_RESTORE_NETWORK_STORAGE":
                if (isValidDestinationPath(destinationPath)) {
                    // nsm.db is opened or created on the receiver thread before the restore thread
                    // starts, so updateDatabase later has a target file to merge into.
                    initializeDatabase(context);
                    startRestore(context, destinationPath, sessionKey, securityLevel, requestFrom, sessionTime);
                } else {
                    Log.e(TAG, "onReceive() ] RESTORE - Invalid Destination Path : " + Log.getEncodedMsg(destinationPath) + " , requestFrom : " + requestFrom);
                }
                break;
            default:
                break;
        }
    }

    private static String getInternalStoragePath() {
        // The cached value is reused only when it already starts with /storage/emulated; otherwise
        // it is read again from Environment, e.g. an empty cache becomes /storage/emulated/0 on a
        // typical primary user.
        if (TextUtils.isEmpty(sInternalStorageRoot) || !sInternalStorageRoot.startsWith("/storage/emulated")) {
            sInternalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return sInternalStorageRoot;
    }

    private boolean isValidDestinationPath(@Nullable String destinationPath) {
        boolean isValid;
        try {
            if (TextUtils.isEmpty(destinationPath)) {
                isValid = false;
            } else {
                // The canonical form resolves "." and ".." segments, so
                // /storage/emulated/0/../../data becomes /storage/data and is rejected by the
                // prefix test.
                isValid = new File(destinationPath).getCanonicalPath().startsWith(getInternalStoragePath());
            }
        } catch (IOException e) {
            // getCanonicalPath can throw when the file system cannot resolve the path; that counts
            // as invalid.
            Log.e(TAG, "isValidDestinationPath() ] " + Log.getEncodedMsg(destinationPath) + " is invalid. e : " + e.getMessage());
            return false;
        }
        return isValid;
    }

    private void startBackup(@NonNull Context context, @NonNull String destinationPath, @NonNull String sessionKey, int encryptionType, @NonNull String requestFrom, @NonNull String sessionTime) {
        // Only a thread held by this instance is checked; a finished thread is replaced by a new
        // one.
        if (mBackupThread != null && mBackupThread.isAlive()) {
            Log.e(TAG, "startBackup() ] SmartSwitch Backup is already in progress.");
        } else {
            mBackupThread = new BackupThread(context, destinationPath, sessionKey, encryptionType, requestFrom, sessionTime);
            ThreadExecutor.start(mBackupThread);
        }
    }

    private void cancelBackup(@NonNull String destinationPath) {
        if (mBackupThread != null && mBackupThread.isAlive()) {
            // BackupThread.run checks the interrupt flag only before each file, so the file being
            // encrypted finishes; the destination files are deleted right away either way.
            mBackupThread.interrupt();
        }
        deleteBackupAndRestoreFiles(destinationPath, false);
    }

    private void startRestore(@NonNull Context context, @NonNull String sourcePath, @NonNull String sessionKey, int encryptionType, @NonNull String requestFrom, @NonNull String sessionTime) {
        if (mRestoreThread != null && mRestoreThread.isAlive()) {
            Log.d(TAG, "startRestore() ] Smart Switch Restore is already in progress");
        } else {
            mRestoreThread = new RestoreThread(context, sourcePath, sessionKey, encryptionType, requestFrom, sessionTime);
            ThreadExecutor.start(mRestoreThread);
        }
    }

    private static void sendResultToSmartSwitch(@NonNull Context context, String action, int errCode, @NonNull String requestFrom, @NonNull String sessionTime) {
        Intent intent = new Intent(action);
        intent.setPackage(SMART_SWITCH_PACKAGE_NAME);
        // RESULT collapses the error code to 0 for success and 1 for any failure, while ERR_CODE
        // carries the exact value, e.g. 6 for a short file count.
        intent.putExtra("RESULT", (errCode == 0) ? 0 : 1);
        intent.putExtra("ERR_CODE", errCode);
        // No size requirement is reported, so REQ_SIZE is always 0.
        intent.putExtra("REQ_SIZE", 0);
        intent.putExtra("SOURCE", requestFrom);
        intent.putExtra("EXPORT_SESSION_TIME", sessionTime);
        context.sendBroadcast(intent);
    }

    private static void deleteBackupAndRestoreFiles(@NonNull String destinationPath, boolean isRestore) {
        // listFiles returns null when the path is missing or not a directory, which is treated as
        // zero files.
        File[] files = new File(destinationPath).listFiles();
        int totalFileCnt = (files != null) ? files.length : 0;
        int deletedFileCnt = 0;
        if (totalFileCnt > 0) {
            for (File file : files) {
                // Only direct children are deleted; a non-empty subdirectory fails to delete and
                // is counted as a failure.
                if (file == null || !file.delete()) {
                    Log.e(TAG, "deleteBackupAndRestoreFiles() ] " + ((file != null) ? "Fail to delete " + Log.getEncodedMsg(file.getAbsolutePath()) : "File is null."));
                } else {
                    deletedFileCnt++;
                }
            }
        }
        // The folder itself is removed last; java.io.File.delete returns false while any child
        // remains, and that result is only logged.
        boolean result = new File(destinationPath).delete();
        Log.d(TAG, "deleteBackupAndRestoreFiles() ] " + deletedFileCnt + ((isRestore) ? " restored" : " backed up") + " files are deleted from " + totalFileCnt + " files. Delete Working Directory : " + result);
    }

    private void initializeDatabase(Context context) {
        // The try-with-resources closes this handle right after logging; the database is then
        // requested again through DbContract's open helper, whose version is only logged.
        try (SQLiteDatabase nsmDatabase = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_FILE).getAbsolutePath(), null, SQLiteDatabase.CREATE_IF_NECESSARY)) {
            Log.d(TAG, "initializeDatabase() ] " + DATABASE_FILE + " : " + Objects.nonNull(nsmDatabase));
            Log.d(TAG, "initializeDatabase() ]  currentDatabaseVersion : "
                    + (DbContract.getInstance(context).getOpenHelper().getWritableDatabase().getVersion()));
        } catch (SQLiteException e) {
            Log.e(TAG, "initializeDatabase() ] SQLiteException e : " + e.getMessage());
        }
    }

    private static String[] getColumnListByTableSchema(@NonNull SQLiteDatabase srcDb, @NonNull String tableName) {
        long start = System.currentTimeMillis();
        String[] columns = null;
        // The cursor is never moved; the query is used only to read the table's column names. A
        // null cursor leaves the result null, which the query callers treat as all columns.
        try (Cursor cursor = srcDb.rawQuery("SELECT * FROM " + tableName, null)) {
            if (cursor != null) {
                columns = cursor.getColumnNames();
            }
        }
        Log.d(TAG, "getColumnListByTableSchema() ] tableName : " + tableName
                + " , Elapsed Time : " + (System.currentTimeMillis() - start)
                + " , Columns[] : " + Arrays.toString(columns));
        return columns;
    }

    /**
     * Runs one backup: prepare the folder, build the convert database, encrypt its three files,
     * delete it, report. Its fields are fixed at construction and read only by this thread.
     */
    private static class BackupThread extends Thread {
        private static final String TAG = "BackupThread";
        private final Context mContext;

        private final String mDestinationPath;
        private final String mSessionTime;
        private final String mSource;
        private final int mSecurityLevel;

        private BackupThread(@NonNull Context c, @NonNull String destinationPath,
                             @NonNull String sessionKey, int encryptionType,
                             @NonNull String requestFrom, @NonNull String sessionTime) {
            mContext = c;
            mDestinationPath = destinationPath;
            mSecurityLevel = encryptionType;
            mSource = requestFrom;
            mSessionTime = sessionTime;
            // The session key is handed to EncryptionUtils on the receiver thread, before the
            // thread is started, so it is in place when run() encrypts.
            EncryptionUtils.streamCrypt(sessionKey);
        }

        @Override
        public void run() {
            // Conversion runs before the copy loop, so the files encrypted are the convert
            // database just built; conversion errors are only logged and the loop still runs.
            createBackupFolderIfNotExist();
            convertBackupDatabase();
            int resultSuccessCnt = 0;
            int errCode = 0;
            for (String fileName : sSourceFileNames) {
                // A cancel from the receiver sets this flag; breaking here leaves the success
                // count below three, so the result reports error code 6.
                if (currentThread().isInterrupted()) {
                    Log.d(TAG, "run() ] Current Job is interrupted. So, exit.");
                    break;
                }
                File src = mContext.getDatabasePath(fileName);
                // E.g. destination /storage/emulated/0/X and nsm_convert.db-wal give
                // /storage/emulated/0/X/BACKUP_nsm_convert.db-wal.
                String destinationFilePath = mDestinationPath + File.separator + PREFIX_FOR_BACKUP_FILE + fileName;
                Log.d(TAG, "run() ] source : " + Log.getEncodedMsg(src.getAbsolutePath())
                        + " , destinationFile : " + Log.getEncodedMsg(destinationFilePath));
                try {
                    // Success is judged only by the returned file existing afterwards; an
                    // IOException is logged and the loop goes on to the next file.
                    File dst = EncryptionUtils.encrypt(src, destinationFilePath, mSecurityLevel);
                    if (dst.exists()) {
                        resultSuccessCnt++;
                    } else {
                        Log.d(TAG, "run() ] " + Log.getEncodedMsg(destinationFilePath) + " is not created.");
                    }
                } catch (IOException e) {
                    Log.e(TAG, "run() ] IOException e : " + e);
                }
            }
            // E.g. two of three files written gives 2 != 3, so errCode becomes 6; any shortfall
            // maps to this one code.
            if (sSourceFileNames.length != resultSuccessCnt) {
                errCode = 6;
            }
            Log.d(TAG, "run() ] successCount : "+ resultSuccessCnt + " , errCode : " + errCode);
            // delete convert.db
            mContext.deleteDatabase(DATABASE_CONVERT_FILE);
            sendResultToSmartSwitch(mContext, "com.samsung.android.intent.action.RESPONSE_BACKUP_NETWORK_STORAGE", errCode, mSource, mSessionTime);
        }

        private void convertBackupDatabase() {
            // nsm.db is opened without CREATE_IF_NECESSARY, so a missing source throws and is
            // caught below, skipping the whole conversion.
            try (SQLiteDatabase srcDb = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DATABASE_FILE).getAbsolutePath(),
                    null, SQLiteDatabase.OPEN_READWRITE);
                 SQLiteDatabase targetDb = SQLiteDatabase.openDatabase(
                         mContext.getDatabasePath(DATABASE_CONVERT_FILE).getAbsolutePath(),
                         null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY)) {
                CryptoManager cryptoManager = CryptoManager.create(mContext);
                // One transaction spans all three tables and is committed once after the last
                // table.
                targetDb.beginTransaction();
                int insertedItemCount;
                for (String tableName : sDatabaseTableNames) {
                    insertedItemCount = 0;
                    String[] columnList = getColumnListByTableSchema(srcDb, tableName);
                    // The target table is created from DatabaseUtils' definition, not copied from
                    // the source schema; only the source's column list decides which values are
                    // read.
                    targetDb.execSQL(DatabaseUtils.createDatabaseQuery(tableName));
                    try (Cursor cursor = srcDb.query(tableName, columnList, null, null, null, null, null)) {
                        if (cursor != null) {
                            Log.d(TAG, "convertBackupDatabase() ] Target Item Count : " + cursor.getCount());
                            if (cursor.moveToFirst()) {
                                do {
                                    // The true flag selects the backup direction of the
                                    // conversion, with CryptoManager passed in for the row values;
                                    // restore passes false.
                                    ContentValues contentValues = DatabaseUtils.convertCursorToContentValues(cursor, tableName, cryptoManager, true);
                                    // CONFLICT_REPLACE lets a row overwrite one with the same key
                                    // left in an earlier convert file; -1 marks a failed insert,
                                    // which is skipped without stopping the table.
                                    if (targetDb.insertWithOnConflict(tableName, null, contentValues,
                                            SQLiteDatabase.CONFLICT_REPLACE) > -1) {
                                        insertedItemCount++;
                                    }
                                } while (cursor.moveToNext());
                            }
                            Log.d(TAG, "convertBackupDatabase() ] Table Name : " + tableName
                                    + " , Restored Item Count : " + insertedItemCount);
                        }
                    }
                }
                targetDb.setTransactionSuccessful();
                targetDb.endTransaction();
            } catch (SQLiteException | IllegalArgumentException e) {
                Log.e(TAG, "convertBackupDatabase() ] Exception e : " + e.getMessage());
            }
        }

        private void createBackupFolderIfNotExist() {
            // mkdirs creates missing parents too; its result is only logged, and a failure shows
            // up later as files that are not created.
            File targetPath = new File(mDestinationPath);

            if (!targetPath.exists()) {
                boolean result = targetPath.mkdirs();
                Log.d(TAG, "createBackupFolderIfNotExist() ] Try to create Backup Folder. result : " + result);
            }
        }
    }

    /**
     * Runs one restore: list BACKUP_ files, decrypt them into the working directory, merge tables
     * into nsm.db when all succeeded, clear the working directory, report.
     */
    private static class RestoreThread extends Thread {
        private static final String TAG = "RestoreThread";
        private final Context mContext;
        private final String mSourcePath;
        private final String mSource;
        private final String mSessionTime;
        private final int mSecurityLevel;
        // Each restore lists its own files, so neither an earlier restore nor one running beside it
        // adds to them.
        private final List<String> mValidSourceFileList = new ArrayList<>();

        private RestoreThread(@NonNull Context context, @NonNull String sourcePath,
                              @NonNull String sessionKey, int encryptionType,
                              @NonNull String requestFrom, @NonNull String sessionTime) {
            mContext = context;
            mSourcePath = sourcePath;
            mSecurityLevel = encryptionType;
            mSource = requestFrom;
            mSessionTime = sessionTime;

            // As in BackupThread, the key is handed to EncryptionUtils before the thread runs.
            EncryptionUtils.streamCrypt(sessionKey);
        }

        @Override
        public void run() {
            // Must run first: the loop and the error check below both use the list it fills.
            makeValidSourceFileList();

            int resultSuccessCnt = 0;
            int errCode = 0;
            // Decrypted files go to the cache working directory rather than the source folder,
            // which is left as it is.
            String destinationFolderPath = getWorkingDirectoryPath();
            for (String sourceFilePath : mValidSourceFileList) {
                // keep only the part after the last '_' of the backed-up file name
                String fileName = sourceFilePath.substring(sourceFilePath.lastIndexOf('_') + 1);
                // E.g. BACKUP_nsm_convert.db yields convert.db and BACKUP_nsm_convert.db-wal
                // yields convert.db-wal, so the restored names match the convert.db that
                // updateDatabase opens.
                String destinationFilePath = destinationFolderPath + File.separator + fileName;
                Log.d(TAG, "run() ] source : " + Log.getEncodedMsg(sourceFilePath)
                        + " , destinationFile : " + Log.getEncodedMsg(destinationFilePath));
                try {
                    // As on backup, success means only that the output file exists; an IOException
                    // is logged and counts as a failure.
                    File dst = EncryptionUtils.decrypt(sourceFilePath, destinationFilePath, mSecurityLevel);
                    if (dst.exists()) {
                        resultSuccessCnt++;
                    } else {
                        Log.d(TAG, "run() ] " + Log.getEncodedMsg(destinationFilePath) + " is not restored.");
                    }
                } catch (IOException e) {
                    Log.e(TAG, "run() ] IOException e : " + e);
                }
            }

            // E.g. three files listed and three decrypted leave errCode 0; an empty list also
            // compares 0 to 0 and leaves errCode 0.
            if (mValidSourceFileList.size() != resultSuccessCnt) {
                errCode = 6;
            }
            Log.d(TAG, "run() ] successCount : "+ resultSuccessCnt + " , errCode : " + errCode);

            // Any decryption shortfall skips the merge entirely, so nsm.db is left untouched on a
            // partial restore.
            if (errCode == 0) {
                updateRestoredInformationToDatabase(mContext, destinationFolderPath);
            }
            Log.d(TAG, "run() ] call deleteBackupAndRestoreFiles()");
            // The working directory is cleared whether or not the merge ran, before the result is
            // sent.
            deleteBackupAndRestoreFiles(destinationFolderPath, true);
            sendResultToSmartSwitch(mContext, "com.samsung.android.intent.action.RESPONSE_RESTORE_NETWORK_STORAGE", errCode, mSource, mSessionTime);
        }

        private void makeValidSourceFileList() {
            // Only names starting with BACKUP_ are taken, so other files in the folder are
            // ignored.
            File[] files = new File(mSourcePath).listFiles((dir, name) -> name != null && name.startsWith(PREFIX_FOR_BACKUP_FILE));
            // listFiles returns null for a missing or non-directory path; the list then stays
            // empty.
            if (files == null) {
                Log.e(TAG, "makeValidSourceFileList()] There is no backed-up files in "
                        + "'" + Log.getEncodedMsg(mSourcePath) + "' folder.");
                return;
            }
            for (File file : files) {
                if (file != null) {
                    mValidSourceFileList.add(file.getAbsolutePath());
                }
            }

            Log.d(TAG, "makeValidSourceFileList()] There are " + mValidSourceFileList.size() + " backed-up files in "
                    + "'" + Log.getEncodedMsg(mSourcePath) + "' folder.");
        }

        private String getWorkingDirectoryPath() {
            // getCacheDir can return null; the fallback builds the app's cache folder under the
            // external storage root instead.
            String cachePath = Optional.ofNullable(mContext.getCacheDir())
                    .map(File::getAbsolutePath)
                    .orElse(getInternalStoragePath() + APP_DATA_CACHED_FOLDER);

            File workingDirectory = new File(cachePath + File.separator + WORKING_DIRECTORY);
            if (!workingDirectory.exists()) {
                boolean result = workingDirectory.mkdirs();
                Log.d(TAG, "getWorkingDirectoryPath() ] Try to create Working Directory : " + result);
            }
            return workingDirectory.getAbsolutePath();
        }

        private void updateRestoredInformationToDatabase(@NonNull Context context, @NonNull String workingDirectoryPath) {
            // Each table is merged by its own call with its own transaction, so a failure in one
            // table does not undo the others.
            Stream.of(sDatabaseTableNames).forEach(
                    tableName -> updateDatabase(context, workingDirectoryPath, DATABASE_FILE, tableName)
            );
        }

        private void updateDatabase(@NonNull Context context, @NonNull String workingDirectoryPath,
                                    @NonNull String targetDatabaseName, @NonNull String tableName) {
            Log.d(TAG, "updateDatabase() ] target Database : " + targetDatabaseName + " , tableName : " + tableName);
            long start = System.currentTimeMillis();
            CryptoManager cryptoManager = CryptoManager.create(mContext);
            // The decrypted convert.db is opened read-write without create, so a missing file
            // throws and is logged, skipping this table.
            try (SQLiteDatabase srcDb = SQLiteDatabase.openDatabase(workingDirectoryPath
                            + File.separator + "convert.db", null, SQLiteDatabase.OPEN_READWRITE);
                 SQLiteDatabase targetDb = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_FILE).getAbsolutePath(),
                            null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY)) {
                targetDb.beginTransaction();
                // Columns come from the live nsm.db table, so only columns the current schema
                // knows are read; if the restored table lacks one, the query throws and this table
                // is skipped.
                String[] columnList = getColumnListByTableSchema(targetDb, tableName);
                int insertedItemCount = 0;
                try (Cursor cursor = srcDb.query(tableName, columnList, null, null, null, null, null)) {
                    if (cursor != null) {
                        Log.d(TAG, "updateDatabase() ] Target Item Count : " + cursor.getCount());
                        if (cursor.moveToFirst()) {
                            do {
                                // The false flag selects the restore direction of the conversion,
                                // the opposite of the backup side.
                                ContentValues contentValues = DatabaseUtils.convertCursorToContentValues(cursor, tableName, cryptoManager, false);
                                // CONFLICT_REPLACE makes restored rows overwrite existing rows
                                // with the same key instead of failing on them.
                                if (targetDb.insertWithOnConflict(tableName, null, contentValues,
                                        SQLiteDatabase.CONFLICT_REPLACE) > -1) {
                                    insertedItemCount++;
                                }
                            } while (cursor.moveToNext());
                        }
                        // The commit is marked only when a cursor was obtained; otherwise the
                        // transaction ends without it.
                        targetDb.setTransactionSuccessful();
                        Log.d(TAG, "updateDatabase() ] Table Name : " + tableName
                                + " , Restored Item Count : " + insertedItemCount);
                    }
                } finally {
                    // Ending in finally also closes the transaction when the query throws, rolling
                    // back any inserts for this table.
                    targetDb.endTransaction();
                }
            } catch (SQLiteException | IllegalArgumentException e) {
                Log.e(TAG, "updateDatabase() ] Exception e : " + e.getMessage());
            }
            // Elapsed time covers the whole table merge, including any failed open or query.
            Log.d(TAG, "updateDatabase() ] DB Restoration for " + tableName + " table has been completed. Elapsed Time : " + (System.currentTimeMillis() - start) + " ms.");
        }
    }
}

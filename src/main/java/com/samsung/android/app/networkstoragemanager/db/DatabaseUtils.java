/*
 * Builds CREATE TABLE statements for the FTP, SFTP and SMB server tables and copies a cursor's
 * current row into ContentValues, encrypting or decrypting the sensitive columns through
 * CryptoManager. Both public methods dispatch on the table name, and each permanent name shares
 * one schema with its temp name, so a migration can build a temp table shaped like the real one.
 * The protocol converters all start from createCommonValues for the shared columns and then add
 * their own. The cursor must already be positioned on a row before conversion.
 */
package com.samsung.android.app.networkstoragemanager.db;

import android.content.ContentValues;
import android.database.Cursor;

public class DatabaseUtils {
    /**
     * Column names shared by the schema builders and the converters, so both refer to the same
     * columns.
     */
    public static final String SECURITY_MODE = "securityMode";
    public static final String SERVER_NAME = "serverName";
    public static final String SERVER_ADDR = "serverAddr";
    public static final String PORT = "port";
    public static final String SHARED_FOLDER = "sharedFolder";
    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";
    public static final String ANONYMOUS = "anonymous";
    public static final String PASSIVE_MODE = "passiveMode";
    public static final String EXPLICIT_MODE = "explicitMode";
    public static final String ENCODING_TYPE = "encodingType";
    public static final String PRIVATE_KEY_FILE_PATH = "privateKeyFilePath";
    public static final String PASS_PHRASE = "passPhrase";
    public static final String SERVER_ADD_TYPE = "serverAddType";
    public static final String SERVER_ADDED_TIME = "serverAddedTime";

    /**
     * Returns null for any table name not listed; a null name makes the switch throw
     * NullPointerException.
     */
    public static String createDatabaseQuery(String tableName) {
        String query = null;
        switch (tableName) {
            case "ftp_server":
            case "tempFtpTable":
                query = createFtpTable(tableName);
                break;
            case "sftp_server":
            case "tempSftpTable":
                query = createSftpTable(tableName);
                break;
            case "smb_server":
            case "tempSmbTable":
                query = createSmbTable(tableName);
                break;
        }
        return query;
    }

    private static String createFtpTable(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                SECURITY_MODE + " TEXT, " + SERVER_NAME + " TEXT, " +
                SERVER_ADDR + " TEXT, " + PORT + " TEXT, " + ACCOUNT + " TEXT, " +
                PASSWORD + " TEXT, " + ANONYMOUS + " INTEGER NOT NULL, " +
                PASSIVE_MODE + " INTEGER NOT NULL, " + EXPLICIT_MODE + " INTEGER NOT NULL, " +
                ENCODING_TYPE + " TEXT, " + SERVER_ADD_TYPE + " INTEGER NOT NULL, " +
                SERVER_ADDED_TIME + " INTEGER NOT NULL)";
    }

    /**
     * The migration fills this table with SELECT *, which copies by position, so the column order
     * and count here must match the existing sftp_server table.
     */
    private static String createSftpTable(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                SERVER_NAME + " TEXT, " +
                SERVER_ADDR + " TEXT, " + PORT + " TEXT, " + ACCOUNT + " TEXT, " +
                PASSWORD + " TEXT, " + PRIVATE_KEY_FILE_PATH + " TEXT, " +
                PASS_PHRASE + " TEXT, " + SERVER_ADD_TYPE + " INTEGER NOT NULL, " +
                SERVER_ADDED_TIME + " INTEGER NOT NULL)";
    }

    /**
     * The migration copies smb_server in with SELECT *, so the column order, including
     * sharedFolder last, must match the existing table.
     */
    private static String createSmbTable(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                SERVER_NAME + " TEXT, " +
                SERVER_ADDR + " TEXT, " + PORT + " TEXT, " + ACCOUNT + " TEXT, " +
                PASSWORD + " TEXT, " + ANONYMOUS + " INTEGER NOT NULL, " + SERVER_ADD_TYPE + " INTEGER NOT NULL, " +
                SERVER_ADDED_TIME + " INTEGER NOT NULL, " + SHARED_FOLDER + " TEXT)";
    }

    /**
     * Returns an empty ContentValues when the cursor reports no column names and null for an
     * unknown table name, so callers have to handle both.
     */
    public static ContentValues convertCursorToContentValues(Cursor cursor, String tableName,
                                                             CryptoManager cm, boolean forDecrypt) {
        ContentValues v;
        if (cursor.getColumnNames() == null) {
            return new ContentValues();
        }
        switch (tableName) {
            case "ftp_server":
            case "tempFtpTable":
                v = convertFtpServer(cursor, cm, forDecrypt);
                break;
            case "sftp_server":
            case "tempSftpTable":
                v = convertSftpServer(cursor, cm, forDecrypt);
                break;
            case "smb_server":
            case "tempSmbTable":
                v = convertSmbServer(cursor, cm, forDecrypt);
                break;
            default:
                v = null;
        }
        return v;
    }

    /**
     * FTP-only columns are copied unchanged, and only the common columns pass through the cipher.
     */
    private static ContentValues convertFtpServer(Cursor cursor, CryptoManager cm, boolean forDecrypt) {
        String[] cols = cursor.getColumnNames();

        ContentValues v = createCommonValues(cursor, cols, cm, forDecrypt);

        int columnSecurityMode = cursor.getColumnIndex(SECURITY_MODE);
        int columnAnonymous = cursor.getColumnIndex(ANONYMOUS);
        int columnPassiveMode = cursor.getColumnIndex(PASSIVE_MODE);
        int columnExplicitMode = cursor.getColumnIndex(EXPLICIT_MODE);
        int columnEncodingType = cursor.getColumnIndex(ENCODING_TYPE);

        // Keys come from the cursor's own column names; a column missing from the cursor gives
        // index -1, and cols[-1] throws ArrayIndexOutOfBoundsException.
        v.put(cols[columnSecurityMode], cursor.getString(columnSecurityMode));
        v.put(cols[columnAnonymous], cursor.getInt(columnAnonymous));
        v.put(cols[columnPassiveMode], cursor.getInt(columnPassiveMode));
        v.put(cols[columnEncodingType], cursor.getString(columnEncodingType));
        v.put(cols[columnExplicitMode], cursor.getInt(columnExplicitMode));
        return v;
    }

    /**
     * The key file path and the pass phrase are treated like credentials and pass through the
     * cipher in the chosen direction.
     */
    private static ContentValues convertSftpServer(Cursor cursor, CryptoManager cm, boolean forDecrypt) {
        String[] cols = cursor.getColumnNames();
        String colStr;

        ContentValues v = createCommonValues(cursor, cols, cm, forDecrypt);

        int columnPrivateKeyFilePath = cursor.getColumnIndex(PRIVATE_KEY_FILE_PATH);
        int columnPassPhrase = cursor.getColumnIndex(PASS_PHRASE);


        colStr = cursor.getString(columnPrivateKeyFilePath);
        v.put(cols[columnPrivateKeyFilePath],
                forDecrypt ? cm.decryptString(colStr) : cm.encryptString(colStr));
        colStr = cursor.getString(columnPassPhrase);
        v.put(cols[columnPassPhrase], forDecrypt ? cm.decryptString(colStr) : cm.encryptString(colStr));
        return v;
    }

    /**
     * The shared folder and the anonymous flag are copied unchanged.
     */
    private static ContentValues convertSmbServer(Cursor cursor, CryptoManager cm, boolean forDecrypt) {
        String[] cols = cursor.getColumnNames();

        ContentValues v = createCommonValues(cursor, cols, cm, forDecrypt);

        int columnSharedFolder = cursor.getColumnIndex(SHARED_FOLDER);
        int columnAnonymous = cursor.getColumnIndex(ANONYMOUS);

        v.put(cols[columnSharedFolder], cursor.getString(columnSharedFolder));
        v.put(cols[columnAnonymous], cursor.getInt(columnAnonymous));
        return v;
    }

    /**
     * The id, server name, add type and added time are copied as they are, while the address,
     * port, account and password pass through the cipher.
     */
    private static ContentValues createCommonValues(Cursor cursor, String[] cols, CryptoManager cm,
                                                    boolean forDecrypt) {
        ContentValues v = new ContentValues();
        String colStr;

        int columnID = cursor.getColumnIndex("_id");
        int columnServerName = cursor.getColumnIndex(SERVER_NAME);
        int columnServerAddr = cursor.getColumnIndex(SERVER_ADDR);
        int columnPort = cursor.getColumnIndex(PORT);
        int columnAccount = cursor.getColumnIndex(ACCOUNT);
        int columnPassword = cursor.getColumnIndex(PASSWORD);
        int columnServerAddType = cursor.getColumnIndex(SERVER_ADD_TYPE);
        int columnServerAddTime = cursor.getColumnIndex(SERVER_ADDED_TIME);

        v.put(cols[columnID], cursor.getLong(columnID));
        v.put(cols[columnServerName], cursor.getString(columnServerName));
        colStr = cursor.getString(columnServerAddr);
        v.put(cols[columnServerAddr], forDecrypt ? cm.decryptString(colStr) : cm.encryptString(colStr));
        colStr = cursor.getString(columnPort);
        // On decryption the port is stored as an Integer parsed from the plaintext, while
        // encryption keeps it a string. A null decryption result, for example from a null column,
        // makes Integer.parseInt throw NumberFormatException.
        if (forDecrypt) {
            v.put(cols[columnPort], Integer.parseInt(cm.decryptString(colStr)));
        } else {
            v.put(cols[columnPort], cm.encryptString(colStr));
        }
        colStr = cursor.getString(columnAccount);
        v.put(cols[columnAccount], forDecrypt ? cm.decryptString(colStr) : cm.encryptString(colStr));
        colStr = cursor.getString(columnPassword);
        v.put(cols[columnPassword], forDecrypt ? cm.decryptString(colStr) : cm.encryptString(colStr));
        v.put(cols[columnServerAddType], cursor.getInt(columnServerAddType));
        v.put(cols[columnServerAddTime], cursor.getLong(columnServerAddTime));

        return v;
    }
}

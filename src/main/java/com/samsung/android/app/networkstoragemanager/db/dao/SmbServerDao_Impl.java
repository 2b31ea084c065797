/*
 * Saves, changes, removes and reads SMB server records in the smb_server table through the
 * RoomDatabase given to the constructor. Three statement adapters built once in the constructor
 * hold the INSERT, DELETE and UPDATE SQL, each with a binder whose positions match its column
 * list. The write methods wrap one adapter call in a transaction that commits only when no
 * exception escapes. The two queries bind their argument, copy each cursor row into a new
 * SmbServer, and close the cursor and release the pooled statement in finally. The listing query
 * keeps only serverAddType 0, while the id lookup ignores that column.
 */
package com.samsung.android.app.networkstoragemanager.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.app.networkstoragemanager.db.model.SmbServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SmbServerDao_Impl implements SmbServerDao {
  /**
   * Source of every transaction and cursor here; the adapters hold the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Single-row insert; its binder must follow the column order of its INSERT string exactly.
   */
  private final EntityInsertionAdapter<SmbServer> __insertionAdapterOfSmbServer;

  /**
   * Deletes by _id only; no other field of the passed object takes part.
   */
  private final EntityDeletionOrUpdateAdapter<SmbServer> __deletionAdapterOfSmbServer;

  /**
   * Overwrites all ten columns of the row keyed by the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<SmbServer> __updateAdapterOfSmbServer;

  public SmbServerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSmbServer = new EntityInsertionAdapter<SmbServer>(__db) {
      @Override
      public String createQuery() {
        // With nullif(?, 0), an id of 0 is stored as NULL so SQLite can assign a key when _id is
        // an integer primary key, while any other id is kept. OR ABORT raises an exception on a
        // constraint conflict rather than overwriting the row.
        return "INSERT OR ABORT INTO `smb_server` (`anonymous`,`sharedFolder`,`_id`,`serverName`,`serverAddr`,`port`,`account`,`password`,`serverAddType`,`serverAddedTime`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // anonymous, id, add type and added time are bound as numbers unconditionally. sharedFolder
      // and the other text fields bind NULL when the getter returns null.
      @Override
      public void bind(SupportSQLiteStatement stmt, SmbServer value) {
        stmt.bindLong(1, value.getAnonymous());
        if (value.getSharedFolder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSharedFolder());
        }
        // Zero is left for the nullif in the SQL to handle: id 0 gets a database-chosen key, and
        // id 12 is stored as 12.
        stmt.bindLong(3, value.getId());
        if (value.getServerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServerName());
        }
        if (value.getServerAddr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getServerAddr());
        }
        if (value.getPort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPort());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPassword());
        }
        stmt.bindLong(9, value.getServerAddType());
        stmt.bindLong(10, value.getServerAddedTime());
      }
    };
    this.__deletionAdapterOfSmbServer = new EntityDeletionOrUpdateAdapter<SmbServer>(__db) {
      @Override
      public String createQuery() {
        // A missing row is not an error; it just adds 0 to the count.
        return "DELETE FROM `smb_server` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SmbServer value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSmbServer = new EntityDeletionOrUpdateAdapter<SmbServer>(__db) {
      @Override
      public String createQuery() {
        // _id is assigned the same value the WHERE clause filters on, so an update never changes a
        // row's key.
        return "UPDATE OR ABORT `smb_server` SET `anonymous` = ?,`sharedFolder` = ?,`_id` = ?,`serverName` = ?,`serverAddr` = ?,`port` = ?,`account` = ?,`password` = ?,`serverAddType` = ?,`serverAddedTime` = ? WHERE `_id` = ?";
      }

      // Positions 1 to 10 are the SET values in insert order, and position 11 is the key for the
      // WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, SmbServer value) {
        stmt.bindLong(1, value.getAnonymous());
        if (value.getSharedFolder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSharedFolder());
        }
        stmt.bindLong(3, value.getId());
        if (value.getServerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServerName());
        }
        if (value.getServerAddr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getServerAddr());
        }
        if (value.getPort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPort());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPassword());
        }
        stmt.bindLong(9, value.getServerAddType());
        stmt.bindLong(10, value.getServerAddedTime());
        // Repeats the id bound at position 3: an object with id 3 yields SET _id = 3 ... WHERE _id
        // = 3.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public long insert(SmbServer server) {
    // Must come before beginTransaction; Room uses it to reject this blocking call inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // An exception from the adapter skips setTransactionSuccessful, so endTransaction in finally
    // rolls the insert back.
    try {
      // The row id SQLite reports for the inserted row is returned to the caller.
      long _result = __insertionAdapterOfSmbServer.insertAndReturnId(server);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int bulkDelete(List<SmbServer> server) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // One DELETE per list element, with the affected rows summed: two objects, one already
      // removed, returns 1, and an empty list returns 0. The shared transaction means a failure
      // leaves every row in place.
      _total += __deletionAdapterOfSmbServer.handleMultiple(server);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(SmbServer server) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // 1 when a row with that id exists, 0 otherwise; a missing row is not created.
      _total += __updateAdapterOfSmbServer.handle(server);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SmbServer> getAllSMBServer() {
    // The serverAddType = 0 filter drops rows of any other add type, so this can return fewer rows
    // than the table holds.
    final String _sql = "SELECT * FROM smb_server WHERE serverAddType = 0";
    // No placeholders, so the argument count is 0; release in finally returns the object to Room's
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal; the query runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once, before iterating; a column missing from the result throws
      // immediately.
      final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
      final int _cursorIndexOfSharedFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedFolder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfServerAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddr");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfServerAddType = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddType");
      final int _cursorIndexOfServerAddedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddedTime");
      // Sized from the row count; with no matching rows the method returns an empty list.
      final List<SmbServer> _result = new ArrayList<SmbServer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SmbServer _item;
        _item = new SmbServer();
        final int _tmpAnonymous;
        // anonymous is read straight as an int, like the id, add type and added time, while each
        // text column is read through an isNull check.
        _tmpAnonymous = _cursor.getInt(_cursorIndexOfAnonymous);
        _item.setAnonymous(_tmpAnonymous);
        final String _tmpSharedFolder;
        if (_cursor.isNull(_cursorIndexOfSharedFolder)) {
          _tmpSharedFolder = null;
        } else {
          _tmpSharedFolder = _cursor.getString(_cursorIndexOfSharedFolder);
        }
        _item.setSharedFolder(_tmpSharedFolder);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final String _tmpServerAddr;
        if (_cursor.isNull(_cursorIndexOfServerAddr)) {
          _tmpServerAddr = null;
        } else {
          _tmpServerAddr = _cursor.getString(_cursorIndexOfServerAddr);
        }
        _item.setServerAddr(_tmpServerAddr);
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        _item.setPort(_tmpPort);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final int _tmpServerAddType;
        _tmpServerAddType = _cursor.getInt(_cursorIndexOfServerAddType);
        _item.setServerAddType(_tmpServerAddType);
        final long _tmpServerAddedTime;
        _tmpServerAddedTime = _cursor.getLong(_cursorIndexOfServerAddedTime);
        _item.setServerAddedTime(_tmpServerAddedTime);
        // Rows are added in the order the cursor returns them; the query has no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finishes or throws; the cursor closes before its statement is
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Ignores serverAddType, so unlike getAllSMBServer it finds a row of any add type; an unknown id
   * gives an empty list.
   */
  @Override
  public List<SmbServer> SelectSMBServerByID(long id) {
    final String _sql = "SELECT * FROM smb_server WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Fills the one placeholder: id 9 gives WHERE _id = 9.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
      final int _cursorIndexOfSharedFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedFolder");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfServerAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddr");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfServerAddType = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddType");
      final int _cursorIndexOfServerAddedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddedTime");
      // Uses the same row mapping as getAllSMBServer; both loops must change together if the
      // table's columns change.
      final List<SmbServer> _result = new ArrayList<SmbServer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SmbServer _item;
        _item = new SmbServer();
        final int _tmpAnonymous;
        _tmpAnonymous = _cursor.getInt(_cursorIndexOfAnonymous);
        _item.setAnonymous(_tmpAnonymous);
        final String _tmpSharedFolder;
        if (_cursor.isNull(_cursorIndexOfSharedFolder)) {
          _tmpSharedFolder = null;
        } else {
          _tmpSharedFolder = _cursor.getString(_cursorIndexOfSharedFolder);
        }
        _item.setSharedFolder(_tmpSharedFolder);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final String _tmpServerAddr;
        if (_cursor.isNull(_cursorIndexOfServerAddr)) {
          _tmpServerAddr = null;
        } else {
          _tmpServerAddr = _cursor.getString(_cursorIndexOfServerAddr);
        }
        _item.setServerAddr(_tmpServerAddr);
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        _item.setPort(_tmpPort);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final int _tmpServerAddType;
        _tmpServerAddType = _cursor.getInt(_cursorIndexOfServerAddType);
        _item.setServerAddType(_tmpServerAddType);
        final long _tmpServerAddedTime;
        _tmpServerAddedTime = _cursor.getLong(_cursorIndexOfServerAddedTime);
        _item.setServerAddedTime(_tmpServerAddedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // All fields map directly to text or integer columns, so no converters are listed.
    return Collections.emptyList();
  }
}

/*
 * Saves, changes, removes and reads SFTP server records in the sftp_server table through the
 * RoomDatabase passed to the constructor. The constructor builds three statement adapters once.
 * Each pairs a SQL string with a bind method whose parameter positions follow that string's column
 * order. insert, bulkDelete and update each run one adapter inside a transaction that commits only
 * if no exception escapes. The two queries bind their arguments, copy every cursor row onto a new
 * SftpServer field by field, and close the cursor and release the statement in a finally block.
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

import com.samsung.android.app.networkstoragemanager.db.model.SftpServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SftpServerDao_Impl implements SftpServerDao {
  /**
   * The one piece of state shared by all three adapters and both queries; every transaction and
   * cursor in this class comes from it.
   */
  private final RoomDatabase __db;

  /**
   * Writes one row per call; its bind method must stay aligned, position by position, with the
   * column list in its INSERT string.
   */
  private final EntityInsertionAdapter<SftpServer> __insertionAdapterOfSftpServer;

  /**
   * Matches rows by _id alone, so only the id of the object passed in decides which row is
   * deleted; the other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SftpServer> __deletionAdapterOfSftpServer;

  /**
   * Rewrites every column of the row whose _id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<SftpServer> __updateAdapterOfSftpServer;

  public SftpServerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSftpServer = new EntityInsertionAdapter<SftpServer>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object that still has id 0 lets SQLite
        // choose the key when _id is an integer primary key, while a nonzero id is stored as
        // given. OR ABORT makes a constraint conflict, such as a duplicate _id, throw instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `sftp_server` (`privateKeyFilePath`,`passPhrase`,`_id`,`serverName`,`serverAddr`,`port`,`account`,`password`,`serverAddType`,`serverAddedTime`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Positions 1 to 10 follow the column list above. A String field binds NULL when it is null;
      // the id, add type and added time are bound as numbers with no null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, SftpServer value) {
        if (value.getPrivateKeyFilePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrivateKeyFilePath());
        }
        if (value.getPassPhrase() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassPhrase());
        }
        // Bound as is, because the nullif in the SQL handles the zero case: id 5 inserts 5, and id
        // 0 lets the database pick one.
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
    this.__deletionAdapterOfSftpServer = new EntityDeletionOrUpdateAdapter<SftpServer>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used, so a row that no longer exists simply counts as 0 affected rows.
        return "DELETE FROM `sftp_server` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SftpServer value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSftpServer = new EntityDeletionOrUpdateAdapter<SftpServer>(__db) {
      @Override
      public String createQuery() {
        // Sets _id to the object's own id and filters on that same id, so this statement cannot
        // move a row to another key. OR ABORT turns a constraint conflict into an exception.
        return "UPDATE OR ABORT `sftp_server` SET `privateKeyFilePath` = ?,`passPhrase` = ?,`_id` = ?,`serverName` = ?,`serverAddr` = ?,`port` = ?,`account` = ?,`password` = ?,`serverAddType` = ?,`serverAddedTime` = ? WHERE `_id` = ?";
      }

      // Parameters 1 to 10 are the SET values, in the same order as the insert binding; parameter
      // 11 is the WHERE key.
      @Override
      public void bind(SupportSQLiteStatement stmt, SftpServer value) {
        if (value.getPrivateKeyFilePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrivateKeyFilePath());
        }
        if (value.getPassPhrase() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassPhrase());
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
        // Same value as position 3, so for id 7 the statement reads SET _id = 7 ... WHERE _id = 7.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public long insert(SftpServer item) {
    // Room's check that this blocking call is not made while a suspending transaction is open; it
    // has to run before beginTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped, and endTransaction in the
    // finally block rolls the write back.
    try {
      // The row id SQLite reports for the new row, which is what the caller gets back.
      long _result = __insertionAdapterOfSftpServer.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int bulkDelete(List<SftpServer> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the DELETE once per item and adds up the affected rows. Deleting three
      // objects when one is already gone returns 2, and an empty list returns 0. All items share
      // one transaction, so a failure part way leaves none of them deleted.
      _total += __deletionAdapterOfSftpServer.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(SftpServer item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Affected-row count: 1 when a row with the object's id exists, 0 when none does, in which
      // case nothing is inserted.
      _total += __updateAdapterOfSftpServer.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Has no WHERE clause, so rows of every serverAddType come back, unlike the SMB listing, which
   * keeps only type 0.
   */
  @Override
  public List<SftpServer> getAllSftpServer() {
    final String _sql = "SELECT * FROM sftp_server";
    // Takes zero bind arguments. The pooled query object must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor and null gives no cancellation signal, so the query runs on
    // the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. A missing column throws here rather
      // than letting the loop read the wrong data.
      final int _cursorIndexOfPrivateKeyFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKeyFilePath");
      final int _cursorIndexOfPassPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, "passPhrase");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfServerAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddr");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfServerAddType = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddType");
      final int _cursorIndexOfServerAddedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddedTime");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<SftpServer> _result = new ArrayList<SftpServer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SftpServer _item;
        _item = new SftpServer();
        final String _tmpPrivateKeyFilePath;
        // Text columns keep SQL NULL as Java null through isNull; the id, add type and added time
        // further down are read directly, with no such check.
        if (_cursor.isNull(_cursorIndexOfPrivateKeyFilePath)) {
          _tmpPrivateKeyFilePath = null;
        } else {
          _tmpPrivateKeyFilePath = _cursor.getString(_cursorIndexOfPrivateKeyFilePath);
        }
        _item.setPrivateKeyFilePath(_tmpPrivateKeyFilePath);
        final String _tmpPassPhrase;
        if (_cursor.isNull(_cursorIndexOfPassPhrase)) {
          _tmpPassPhrase = null;
        } else {
          _tmpPassPhrase = _cursor.getString(_cursorIndexOfPassPhrase);
        }
        _item.setPassPhrase(_tmpPassPhrase);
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
      // Runs on both normal return and exception; the cursor is closed before its statement goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on the key, so the list is empty when no row has that id.
   */
  @Override
  public List<SftpServer> SelectSFTPServerByID(long id) {
    final String _sql = "SELECT * FROM sftp_server WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 fills the single ? placeholder; for id 4 the query becomes WHERE _id = 4.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrivateKeyFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKeyFilePath");
      final int _cursorIndexOfPassPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, "passPhrase");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfServerAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddr");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfServerAddType = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddType");
      final int _cursorIndexOfServerAddedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddedTime");
      final List<SftpServer> _result = new ArrayList<SftpServer>(_cursor.getCount());
      // Same field-by-field mapping as getAllSftpServer; both loops must change together when a
      // column is added or renamed.
      while(_cursor.moveToNext()) {
        final SftpServer _item;
        _item = new SftpServer();
        final String _tmpPrivateKeyFilePath;
        if (_cursor.isNull(_cursorIndexOfPrivateKeyFilePath)) {
          _tmpPrivateKeyFilePath = null;
        } else {
          _tmpPrivateKeyFilePath = _cursor.getString(_cursorIndexOfPrivateKeyFilePath);
        }
        _item.setPrivateKeyFilePath(_tmpPrivateKeyFilePath);
        final String _tmpPassPhrase;
        if (_cursor.isNull(_cursorIndexOfPassPhrase)) {
          _tmpPassPhrase = null;
        } else {
          _tmpPassPhrase = _cursor.getString(_cursorIndexOfPassPhrase);
        }
        _item.setPassPhrase(_tmpPassPhrase);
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
    // Every field is stored as text or an integer, so no type converters are needed.
    return Collections.emptyList();
  }
}

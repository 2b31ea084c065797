/*
 * Implements the ftp_server data-access contract on a RoomDatabase by mapping each FtpServer field
 * to and from a fixed order of thirteen columns. The constructor builds three reusable write
 * adapters for insert, delete and update. The write methods run these adapters inside a
 * transaction that commits only if the adapter call returns without throwing. The two read methods
 * each bind one argument to a pooled query and copy every matching cursor row into a new
 * FtpServer. They close the cursor and release the query in a finally block. The database handle
 * and the adapters are the only state, shared by every call.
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

import com.samsung.android.app.networkstoragemanager.db.model.FtpServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FtpServerDao_Impl implements FtpServerDao {
  /**
   * Database handle that opens the transactions and runs the queries; all three adapters are built
   * against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and used only by insert.
   */
  private final EntityInsertionAdapter<FtpServer> __insertionAdapterOfFtpServer;

  /**
   * Used only by bulkDelete; it matches rows on _id alone.
   */
  private final EntityDeletionOrUpdateAdapter<FtpServer> __deletionAdapterOfFtpServer;

  /**
   * Used only by update; it rewrites every column of the row whose _id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<FtpServer> __updateAdapterOfFtpServer;

  /**
   * Builds the three write adapters against the given database; the read methods need no prebuilt
   * statement because each call acquires its own pooled query.
   */
  public FtpServerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFtpServer = new EntityInsertionAdapter<FtpServer>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict throw rather than replace or skip the row.
        // nullif(?, 0) sends NULL for an id of 0, which lets SQLite choose the key when _id is an
        // INTEGER PRIMARY KEY; an id of 7 is stored as 7.
        return "INSERT OR ABORT INTO `ftp_server` (`securityMode`,`anonymous`,`passiveMode`,`explicitMode`,`encodingType`,`_id`,`serverName`,`serverAddr`,`port`,`account`,`password`,`serverAddType`,`serverAddedTime`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FtpServer value) {
        // Null string fields bind SQL NULL, and the read methods turn NULL back into null, so null
        // survives the round trip.
        if (value.getSecurityMode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSecurityMode());
        }
        // The three int flags are bound as integers and are never NULL.
        stmt.bindLong(2, value.getAnonymous());
        stmt.bindLong(3, value.getPassiveMode());
        stmt.bindLong(4, value.getExplicitMode());
        if (value.getEncodingType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEncodingType());
        }
        // Position 6 is the argument of nullif, so an id of 0 reaches the table as NULL.
        stmt.bindLong(6, value.getId());
        if (value.getServerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServerName());
        }
        if (value.getServerAddr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getServerAddr());
        }
        if (value.getPort() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPort());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPassword());
        }
        // serverAddType is read back with getInt, serverAddedTime with getLong.
        stmt.bindLong(12, value.getServerAddType());
        stmt.bindLong(13, value.getServerAddedTime());
      }
    };
    this.__deletionAdapterOfFtpServer = new EntityDeletionOrUpdateAdapter<FtpServer>(__db) {
      @Override
      public String createQuery() {
        // Only _id is matched, so every other field of the passed entity is ignored, and an object
        // with stale fields still removes its row.
        return "DELETE FROM `ftp_server` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FtpServer value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFtpServer = new EntityDeletionOrUpdateAdapter<FtpServer>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including _id to its current value, and picks the row through the
        // 14th placeholder. An id that matches no row changes nothing and counts 0, and OR ABORT
        // makes a constraint violation throw.
        return "UPDATE OR ABORT `ftp_server` SET `securityMode` = ?,`anonymous` = ?,`passiveMode` = ?,`explicitMode` = ?,`encodingType` = ?,`_id` = ?,`serverName` = ?,`serverAddr` = ?,`port` = ?,`account` = ?,`password` = ?,`serverAddType` = ?,`serverAddedTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FtpServer value) {
        if (value.getSecurityMode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSecurityMode());
        }
        stmt.bindLong(2, value.getAnonymous());
        stmt.bindLong(3, value.getPassiveMode());
        stmt.bindLong(4, value.getExplicitMode());
        if (value.getEncodingType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEncodingType());
        }
        stmt.bindLong(6, value.getId());
        if (value.getServerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServerName());
        }
        if (value.getServerAddr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getServerAddr());
        }
        if (value.getPort() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPort());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPassword());
        }
        stmt.bindLong(12, value.getServerAddType());
        stmt.bindLong(13, value.getServerAddedTime());
        // The WHERE placeholder gets the same id as position 6, so the row keeps its key.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  @Override
  public long insert(final FtpServer ftpServer) {
    // Room check that throws if a suspending transaction is active, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the insert back.
      long _result = __insertionAdapterOfFtpServer.insertAndReturnId(ftpServer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int bulkDelete(final List<FtpServer> server) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per entity and adds up the affected-row counts; an
      // exception part way through discards the whole batch, because the transaction is then never
      // marked successful.
      _total += __deletionAdapterOfFtpServer.handleMultiple(server);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final FtpServer currentFtpServer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // As with insert, an exception skips setTransactionSuccessful and the update is rolled back.
      _total += __updateAdapterOfFtpServer.handle(currentFtpServer);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FtpServer> getAllFtpServer(final String mode) {
    final String _sql = "SELECT * FROM ftp_server WHERE securityMode = ?";
    // The pooled query has room for one argument and must be released once the cursor is done,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the WHERE clause false for every row, so a null mode always gives an
    // empty list.
    if (mode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mode);
    }
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop; a missing column throws here instead
      // of reading the wrong data.
      final int _cursorIndexOfSecurityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "securityMode");
      final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
      final int _cursorIndexOfPassiveMode = CursorUtil.getColumnIndexOrThrow(_cursor, "passiveMode");
      final int _cursorIndexOfExplicitMode = CursorUtil.getColumnIndexOrThrow(_cursor, "explicitMode");
      final int _cursorIndexOfEncodingType = CursorUtil.getColumnIndexOrThrow(_cursor, "encodingType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfServerAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddr");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfServerAddType = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddType");
      final int _cursorIndexOfServerAddedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddedTime");
      // Sized to the row count so the list never grows while it fills.
      final List<FtpServer> _result = new ArrayList<FtpServer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FtpServer _item;
        _item = new FtpServer();
        final String _tmpSecurityMode;
        // A NULL text column becomes a null field, matching how the write bindings store null
        // strings.
        if (_cursor.isNull(_cursorIndexOfSecurityMode)) {
          _tmpSecurityMode = null;
        } else {
          _tmpSecurityMode = _cursor.getString(_cursorIndexOfSecurityMode);
        }
        _item.setSecurityMode(_tmpSecurityMode);
        final int _tmpAnonymous;
        // Integer columns are read without a NULL check, as the write bindings never store NULL
        // for them.
        _tmpAnonymous = _cursor.getInt(_cursorIndexOfAnonymous);
        _item.setAnonymous(_tmpAnonymous);
        final int _tmpPassiveMode;
        _tmpPassiveMode = _cursor.getInt(_cursorIndexOfPassiveMode);
        _item.setPassiveMode(_tmpPassiveMode);
        final int _tmpExplicitMode;
        _tmpExplicitMode = _cursor.getInt(_cursorIndexOfExplicitMode);
        _item.setExplicitMode(_tmpExplicitMode);
        final String _tmpEncodingType;
        if (_cursor.isNull(_cursorIndexOfEncodingType)) {
          _tmpEncodingType = null;
        } else {
          _tmpEncodingType = _cursor.getString(_cursorIndexOfEncodingType);
        }
        _item.setEncodingType(_tmpEncodingType);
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
        // Each row becomes a separate object, so callers may change items without affecting each
        // other.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FtpServer> SelectFTPServerByID(final long servertID) {
    final String _sql = "SELECT * FROM ftp_server WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, servertID);
    __db.assertNotSuspendingTransaction();
    // Same call as in getAllFtpServer: the cursor is not copied and there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSecurityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "securityMode");
      final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
      final int _cursorIndexOfPassiveMode = CursorUtil.getColumnIndexOrThrow(_cursor, "passiveMode");
      final int _cursorIndexOfExplicitMode = CursorUtil.getColumnIndexOrThrow(_cursor, "explicitMode");
      final int _cursorIndexOfEncodingType = CursorUtil.getColumnIndexOrThrow(_cursor, "encodingType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfServerAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddr");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfServerAddType = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddType");
      final int _cursorIndexOfServerAddedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddedTime");
      final List<FtpServer> _result = new ArrayList<FtpServer>(_cursor.getCount());
      // Every row with this id is added, so callers wanting one server read the first item only
      // after checking that the list is not empty.
      while(_cursor.moveToNext()) {
        final FtpServer _item;
        _item = new FtpServer();
        final String _tmpSecurityMode;
        if (_cursor.isNull(_cursorIndexOfSecurityMode)) {
          _tmpSecurityMode = null;
        } else {
          _tmpSecurityMode = _cursor.getString(_cursorIndexOfSecurityMode);
        }
        _item.setSecurityMode(_tmpSecurityMode);
        final int _tmpAnonymous;
        _tmpAnonymous = _cursor.getInt(_cursorIndexOfAnonymous);
        _item.setAnonymous(_tmpAnonymous);
        final int _tmpPassiveMode;
        _tmpPassiveMode = _cursor.getInt(_cursorIndexOfPassiveMode);
        _item.setPassiveMode(_tmpPassiveMode);
        final int _tmpExplicitMode;
        _tmpExplicitMode = _cursor.getInt(_cursorIndexOfExplicitMode);
        _item.setExplicitMode(_tmpExplicitMode);
        final String _tmpEncodingType;
        if (_cursor.isNull(_cursorIndexOfEncodingType)) {
          _tmpEncodingType = null;
        } else {
          _tmpEncodingType = _cursor.getString(_cursorIndexOfEncodingType);
        }
        _item.setEncodingType(_tmpEncodingType);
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

  /**
   * Reports that no Room type converters are needed, since every mapped field is a String, int or
   * long read and bound directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Runs the ResponseDao operations against the response table through Room's statement helpers. The
 * constructor prepares reusable statements once. Each write acquires its statement, binds the
 * arguments, runs inside a database transaction and releases the statement in finally.
 * findByApiName maps at most the first row of its cursor into a ResponseEntity and closes the
 * cursor in finally. Each method first checks that no suspending transaction is active.
 */
package com.solravia.alt.intune.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class ResponseDao_Impl implements ResponseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ResponseEntity> __insertionAdapterOfResponseEntity;

  private final SharedSQLiteStatement __updateAdapterOfResponseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResponseEntity = new EntityInsertionAdapter<ResponseEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a fresh entity gets the next AUTOINCREMENT
        // id, for example 5 when the largest id ever used is 4. With OR ABORT, an explicit id that
        // already exists fails the statement.
        return "INSERT OR ABORT INTO `response` (`id`,`apiName`,`response`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          ResponseEntity value) {
        stmt.bindLong(1, value.getId());
        // Null fields are bound as SQL NULL rather than passed to bindString.
        if (value.getApiName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApiName());
        }
        if (value.getResponse() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResponse());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ResponseEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `response` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResponseEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfResponseEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites the response of every row with that apiName. When no row matches, nothing
        // changes and nothing is inserted.
        return "UPDATE response SET response=? WHERE apiName = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row. SQLite's AUTOINCREMENT counter is not reset, so later ids keep
        // rising.
        final String _query = "DELETE FROM response";
        return _query;
      }
    };
  }

  @Override
  public void insert(ResponseEntity response) {
    // The insert runs in a transaction: endTransaction commits only when setTransactionSuccessful
    // was reached, and otherwise rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResponseEntity.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateResponse(String response, String apiName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateAdapterOfResponseEntity.acquire();
    // A null apiName binds NULL, and "apiName = NULL" matches no row in SQL, so that update
    // changes nothing.
    if (response == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, response);
    }
    if (apiName == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, apiName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement returns for reuse even when the update throws.
      __updateAdapterOfResponseEntity.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ResponseEntity findByApiName(String apiName) {
    // A null apiName never matches and yields null. When several rows share a name, only the first
    // row the cursor returns is mapped.
    final String _sql = "select * from response where apiName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (apiName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name; a missing column throws instead of reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "apiName");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final ResponseEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ResponseEntity();
      final int _tmpId;
      _tmpId = _cursor.getInt(_cursorIndexOfId);
      _result.setId(_tmpId);
      final String _tmpApiName;
      _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
      _result.setApiName(_tmpApiName);
      final String _tmpResponse;
      _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
      _result.setResponse(_tmpResponse);
      } else {
        // No matching row gives null, which ResponseSaveTask takes as the signal to insert.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released back to its pool on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }
}

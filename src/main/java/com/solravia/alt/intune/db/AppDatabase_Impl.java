/*
 * Implements AppDatabase on Room's open-helper machinery for a one-table schema, response, at
 * version 1. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and
 * opens that table and forwards lifecycle events to any registered callbacks. The helper itself
 * comes from the configured factory. createInvalidationTracker registers the response table for
 * change tracking, clearAllTables empties it, and responseDao lazily builds one ResponseDao_Impl
 * bound to this database.
 */
package com.solravia.alt.intune.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that the unlocked read in responseDao sees a fully built DAO published by another
   * thread.
   */
  private volatile ResponseDao _responseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(
      DatabaseConfiguration config) {
    // The 1 is the schema version Room compares with the stored database version to decide whether
    // a migration is needed.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must match the layout checked in onValidateSchema, or validation fails
        // when the database opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `response` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiName` TEXT, `response` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored string must equal the first string passed to RoomOpenHelper below, which
        // compares the two on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c915dfeebb335efaf4d47ce08052ca4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the response table is dropped. Callbacks are told afterwards so they can react to
        // the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `response`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialized before the callbacks
        // run, so they see a ready database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout: id is a non-null INTEGER at primary-key position 1, and apiName and
        // response are nullable TEXT outside the key. For example, an existing table without
        // apiName fails the comparison, and the result carries both descriptions so the open
        // fails.
        final HashMap<String, TableInfo.Column> _columnsResponse = new HashMap<String, TableInfo.Column>(3);
        _columnsResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponse.put("apiName", new TableInfo.Column("apiName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponse.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResponse = new TableInfo("response", _columnsResponse, _foreignKeysResponse, _indicesResponse);
        final TableInfo _existingResponse = TableInfo.read(_db, "response");
        if (! _infoResponse.equals(_existingResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "response(com.solravia.alt.intune.db.ResponseEntity).\n"
                  + " Expected:\n" + _infoResponse + "\n"
                  + " Found:\n" + _existingResponse);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0c915dfeebb335efaf4d47ce08052ca4", "aa63030a9386783414a0260a3513fda7");
    // The helper is configured with the database name and the open callback from above, then built
    // by the factory from the configuration.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only the response table is tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "response");
  }

  @Override
  public void clearAllTables() {
    // Calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `response`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL is checkpointed so the deletions reach the main file.
      // VACUUM runs only outside an enclosing transaction, because SQLite cannot vacuum inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ResponseDao responseDao() {
    // The fast path avoids the lock. The second null check under the lock means two racing threads
    // create only one DAO.
    if (_responseDao != null) {
      return _responseDao;
    } else {
      synchronized(this) {
        if(_responseDao == null) {
          _responseDao = new ResponseDao_Impl(this);
        }
        return _responseDao;
      }
    }
  }
}

/*
 * Opens the history Room database and hands out its DAO, with the whole schema written inline in
 * an anonymous RoomOpenHelper.Delegate. That delegate creates the HistoryLog table and checks an
 * existing file against the expected column layout. On open it stores the database and starts
 * invalidation tracking before user callbacks run. historyDao lazily builds one HistoryRequest per
 * instance, and clearAllTables empties the table and compacts the file.
 */
package com.galterel.shufa.data;

import androidx.annotation.NonNull;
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

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.calligraphy.DateConverter;
import app.calligraphy.HistoryRequest;

/**
 * Room implementation of HistoryLogDatabase (history.db): the HistoryLog table, whose DAO is
 * HistoryRequest (kind 0) and whose `time` column goes through the provided DateConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryLogDatabase_Impl extends HistoryLogDatabase {
  // Built once by historyDao and reused; volatile for the unlocked read on its fast path.
  private volatile HistoryRequest _historyRequest;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries the schema version, matching version = 1 on HistoryLogDatabase's
    // @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is an AUTOINCREMENT key, so SQLite never reuses the id of a deleted row; extra is the
        // only nullable column, and time is stored as TEXT through DateConverter.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `time` TEXT NOT NULL, `page` TEXT NOT NULL, `extra` TEXT)");
        // room_master_table records the identity hash under the fixed row id 42; RoomOpenHelper
        // reads it back on later opens and compares it with the hash passed to its constructor
        // below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2c1e677b0c6798288ce0a61da07f568')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Called by RoomOpenHelper when it falls back to a destructive migration; after the drop,
        // each builder callback is told through onDestructiveMigration, and then the tables are
        // created again.
        db.execSQL("DROP TABLE IF EXISTS `HistoryLog`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file has just been created, after createAllTables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored first, so the tracker initialization on the next line and the user callbacks
        // after it work against this opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before any migration runs; this schema has no FTS
        // table, so none are found.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The expected layout mirrors the CREATE statement: each Column gives name, type, NOT NULL
        // flag and primary-key position, so id is (INTEGER, not null, position 1) and extra is
        // (TEXT, nullable, 0).
        final HashMap<String, TableInfo.Column> _columnsHistoryLog = new HashMap<String, TableInfo.Column>(5);
        _columnsHistoryLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLog.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLog.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLog.put("page", new TableInfo.Column("page", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLog.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryLog = new TableInfo("HistoryLog", _columnsHistoryLog, _foreignKeysHistoryLog, _indicesHistoryLog);
        // Reads the table as it exists in the file; a missing or altered column makes the two
        // TableInfo objects differ.
        final TableInfo _existingHistoryLog = TableInfo.read(db, "HistoryLog");
        if (!_infoHistoryLog.equals(_existingHistoryLog)) {
          // An invalid result makes RoomOpenHelper throw with this expected-versus-found text,
          // which is how a schema change without a migration shows up.
          return new RoomOpenHelper.ValidationResult(false, "HistoryLog(com.galterel.shufa.data.HistoryLog).\n"
                  + " Expected:\n" + _infoHistoryLog + "\n"
                  + " Found:\n" + _existingHistoryLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d2c1e677b0c6798288ce0a61da07f568", "2955c48323836043a43608ab0a150d98");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoryLog");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread, since the delete plus VACUUM below can block for a while.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HistoryLog`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint flushes the WAL into the main file even if the delete failed, so VACUUM can
      // then shrink the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO reads the DateConverter the builder provides (HistoryRequest.dateConverter).
    _typeConvertersMap.put(HistoryRequest.class, Arrays.<Class<?>>asList(DateConverter.class));
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations: the schema is still at version 1.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new java.util.ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public HistoryRequest historyDao() {
    // Double-checked locking: lock-free once built, and the check inside synchronized stops racing
    // threads from each building a DAO.
    if (_historyRequest != null) {
      return _historyRequest;
    } else {
      synchronized(this) {
        if(_historyRequest == null) {
          _historyRequest = new HistoryRequest(this);
        }
        return _historyRequest;
      }
    }
  }
}

/*
 * Opens the Room database holding the JiziHistory table and hands out its DAO. Schema creation,
 * validation and open events live in JiziHistoryOpenHelper, wrapped here by a RoomOpenHelper. That
 * helper reaches this instance's protected state through the static accessors at the end.
 * jiziHistoryDao builds a single JiziHistoryRecordDao per instance on first call, and the
 * invalidation tracker watches JiziHistory alone.
 */
package com.galterel.shufa.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.calligraphy.JiziHistoryOpenHelper;
import app.calligraphy.JiziHistoryRecordDao;

/**
 * Room implementation of JiziHistoryDatabase; the schema lives in JiziHistoryOpenHelper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JiziHistoryDatabase_Impl extends JiziHistoryDatabase {
  // Lazily filled by jiziHistoryDao; volatile so the lock-free read sees a complete object.
  private volatile JiziHistoryRecordDao _dao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper checks the identity hash stored in the file against these two strings and
    // dispatches create, migrate and open events to JiziHistoryOpenHelper.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new JiziHistoryOpenHelper(this), "6a07181f783c1ea9f4167d3771d5599d", "9b3ff0b93e48b7199c02dd58cbe65f3f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // JiziHistory is the only observed table; writes to it notify its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "JiziHistory");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes every record in one transaction; the table and its schema remain.
      _db.execSQL("DELETE FROM `JiziHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This is done in finally, so a full WAL checkpoint runs whether or not the delete
      // committed, leaving the main file complete before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it is skipped then.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // An empty list: the record DAO needs no type converters, unlike the Guhanyu and history DAOs.
    _typeConvertersMap.put(JiziHistoryRecordDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Version 1 has no auto-migration specs and no auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public JiziHistoryRecordDao jiziHistoryDao() {
    // Double-checked locking: no lock once the DAO exists, and the inner null check keeps two
    // threads from constructing two DAOs.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new JiziHistoryRecordDao(this);
        }
        return _dao;
      }
    }
  }

  // Accessors for the open-helper delegate (JiziHistoryOpenHelper): it lives in another package, so it
  // cannot reach RoomDatabase's protected mCallbacks, mDatabase and
  // internalInitInvalidationTracker itself. Every callback accessor returns the same list of
  // builder callbacks.
  public static List<? extends RoomDatabase.Callback> d(JiziHistoryDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> e(JiziHistoryDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> f(JiziHistoryDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> g(JiziHistoryDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> h(JiziHistoryDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> i(JiziHistoryDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> j(JiziHistoryDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> l(JiziHistoryDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> m(JiziHistoryDatabase_Impl db) { return db.mCallbacks; }
  // k writes the database the helper opened into mDatabase, the same step that
  // HistoryLogDatabase_Impl's inline onOpen does directly before starting the tracker.
  public static void k(JiziHistoryDatabase_Impl db, SupportSQLiteDatabase database) { db.mDatabase = database; }

  // Public pass-through of the protected base method, so JiziHistoryOpenHelper can start
  // invalidation tracking.
  @Override
  public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase database) {
    super.internalInitInvalidationTracker(database);
  }
}

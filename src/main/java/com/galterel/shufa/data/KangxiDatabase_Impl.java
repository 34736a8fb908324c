/*
 * Opens the Room database behind the Kangxizidian table and hands out its DAO. A RoomOpenHelper
 * wraps KangxiDatabaseOpenHelper, which owns the schema work. That helper reaches this instance's
 * protected callback list and database field through the static accessors near the end. kangxiDao
 * creates one KangxiDao per instance on first use, and the invalidation tracker observes
 * Kangxizidian only.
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

import app.calligraphy.KangxiDao;
import app.calligraphy.KangxiDatabaseOpenHelper;

/**
 * Room implementation of KangxiDatabase; the schema lives in KangxiDatabaseOpenHelper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KangxiDatabase_Impl extends KangxiDatabase {
  // Assigned once inside kangxiDao's lock; volatile for its lock-free first read.
  private volatile KangxiDao _dao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The stored identity hash is checked against these strings when the file opens, and
    // RoomOpenHelper forwards lifecycle events to KangxiDatabaseOpenHelper.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new KangxiDatabaseOpenHelper(this), "560502912dea422e07e2d9a9e949f926", "3d51a6a6113f3ad0dfc770501a4b6c96");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Built with the factory set on the builder, for the file named by config.name, which is
    // opened on first access.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can watch only Kangxizidian; there are no views or FTS tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Kangxizidian");
  }

  @Override
  public void clearAllTables() {
    // Main-thread calls throw unless the builder allowed them, since the cleanup below may block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All rows are removed inside one Room transaction, so observers are invalidated once when
      // it ends.
      _db.execSQL("DELETE FROM `Kangxizidian`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In finally, the full checkpoint writes WAL pages back to the main file whatever happened
      // above, so VACUUM sees all the data.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Skipped inside a caller's transaction, where SQLite rejects VACUUM.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // KangxiDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(KangxiDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Nothing to register: there are no auto-migration specs and no auto-migrations at version 1.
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
  public KangxiDao kangxiDao() {
    // Fast path without locking once built; the repeated null check under synchronized ensures
    // only one KangxiDao is created per instance.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new KangxiDao(this);
        }
        return _dao;
      }
    }
  }

  // Accessors for the open-helper delegate (KangxiDatabaseOpenHelper): it lives in another package, so it
  // cannot reach RoomDatabase's protected mCallbacks, mDatabase and
  // internalInitInvalidationTracker itself. Every callback accessor returns the same list of
  // builder callbacks.
  public static List<? extends RoomDatabase.Callback> getDropCallbacksForCheck(KangxiDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> getDropCallbacksForSize(KangxiDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> getDropCallbacksForItem(KangxiDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> getCreateCallbacksForCheck(KangxiDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> getCreateCallbacksForSize(KangxiDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> getCreateCallbacksForItem(KangxiDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> getOpenCallbacksForCheck(KangxiDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> getOpenCallbacksForSize(KangxiDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> getOpenCallbacksForItem(KangxiDatabase_Impl db) { return db.mCallbacks; }
  // Gives the delegate write access to mDatabase, which HistoryLogDatabase_Impl's inline onOpen
  // sets directly.
  public static void setDatabase(KangxiDatabase_Impl db, SupportSQLiteDatabase database) { db.mDatabase = database; }

  // Only forwards to the protected base method, exposing it to the delegate.
  @Override
  public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase database) {
    super.internalInitInvalidationTracker(database);
  }
}

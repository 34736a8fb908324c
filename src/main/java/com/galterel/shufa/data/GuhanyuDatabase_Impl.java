/*
 * Opens the Room database holding the Guhanyu table and hands out its DAO. createOpenHelper wraps
 * GuhanyuOpenHelperDelegate in a RoomOpenHelper, so schema creation, validation and open events
 * run in that delegate. The delegate reaches back into this instance through the public static
 * accessors near the end. The invalidation tracker watches only Guhanyu, and guhanyuDao builds one
 * GuhanyuDao per database instance on first use.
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

import app.calligraphy.GuhanyuDao;
import app.calligraphy.GuhanyuOpenHelperDelegate;
import app.calligraphy.GuhanyuZiMeaningConverter;

/**
 * Room implementation of GuhanyuDatabase; the schema lives in GuhanyuOpenHelperDelegate.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuhanyuDatabase_Impl extends GuhanyuDatabase {
  // Set once by guhanyuDao; volatile so a thread taking the unlocked fast path sees the fully
  // built DAO that another thread published.
  private volatile GuhanyuDao _dao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // On open, RoomOpenHelper compares the identity hash stored in the file against these two
    // hashes (current and legacy form) and routes create, migrate and open events to the delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new GuhanyuOpenHelperDelegate(this), "7d5b8a1f1f805d70161d12a840a9eb65", "2f80211137fd718a0511e20c740f283e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views here, so both maps stay empty and Guhanyu is the
    // only observed table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Guhanyu");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // delete, checkpoint and VACUUM below can take a while.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Guhanyu`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so even after a failed delete the full WAL checkpoint copies pending
      // pages into the main file before VACUUM rebuilds it to release freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while the caller still holds one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Names the converter GuhanyuDao depends on for the JSON contents column, so Room can check
    // for it and supply it when the database is built.
    _typeConvertersMap.put(GuhanyuDao.class, Arrays.<Class<?>>asList(GuhanyuZiMeaningConverter.class));
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, as is the list from getAutoMigrations: version 1 has no automatic migrations to
    // register.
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
  public GuhanyuDao guhanyuDao() {
    // Double-checked locking: the lock is taken only while the DAO is still null, and the second
    // check inside it keeps two racing threads from building two DAOs.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new GuhanyuDao(this);
        }
        return _dao;
      }
    }
  }

  // Accessors for the open-helper delegate (GuhanyuOpenHelperDelegate): it lives in another package, so it
  // cannot reach RoomDatabase's protected mCallbacks, mDatabase and
  // internalInitInvalidationTracker itself. Every callback accessor returns the same list of
  // builder callbacks.
  public static List<? extends RoomDatabase.Callback> callbacksForDrop(GuhanyuDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> callbacksForDropCount(GuhanyuDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> callbacksForDropEach(GuhanyuDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> callbacksForCreate(GuhanyuDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> callbacksForCreateCount(GuhanyuDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> callbacksForCreateEach(GuhanyuDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> callbacksForOpen(GuhanyuDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> callbacksForOpenCount(GuhanyuDatabase_Impl db) { return db.mCallbacks; }
  public static List<? extends RoomDatabase.Callback> callbacksForOpenEach(GuhanyuDatabase_Impl db) { return db.mCallbacks; }
  public static void setDatabase(GuhanyuDatabase_Impl db, SupportSQLiteDatabase database) { db.mDatabase = database; }

  // Public override that only forwards to the protected base method, so the delegate can start
  // invalidation tracking.
  @Override
  public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase database) {
    super.internalInitInvalidationTracker(database);
  }
}

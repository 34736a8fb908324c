/*
 * Room's concrete ChineseCharRoomDatabase over the ChineseChar table. The open helper pairs a
 * ChineseCharOpenHelper delegate with RoomOpenHelper and asks the configured factory to build the
 * SQLite helper. The invalidation tracker follows that one table, and openCvHelper() creates the
 * DAO lazily and caches it in a volatile field. The one-letter static methods at the end expose
 * Room's protected callbacks and database to that delegate.
 */
package com.galterel.shufa.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.calligraphy.ChineseCharOpenHelper;
import app.calligraphy.OpenCvHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChineseCharRoomDatabase_Impl extends ChineseCharRoomDatabase {
  // Null until openCvHelper() first runs; it is volatile so that a thread skipping the lock never
  // reads a half-initialised DAO.
  public volatile OpenCvHelper _openCvHelper;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // This database instance goes to the delegate, and the two hashes let RoomOpenHelper reject a
    // file whose recorded schema identity differs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new ChineseCharOpenHelper(this), "558492e9f30a1393b01939d0d6db7eb2", "6b1f9db9af9dd11945d10bf125be869b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // ChineseChar is the only observed table; the empty maps mean there are no shadow tables and
    // no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChineseChar");
  }

  @Override
  public final void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and VACUUM below all block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the delete all-or-nothing: without setTransactionSuccessful,
      // endTransaction undoes it.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ChineseChar`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed while a transaction is open, so it runs only when no enclosing
      // transaction remains.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The OpenCvHelper DAO needs no type converters supplied by the builder.
    _typeConvertersMap.put(OpenCvHelper.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There is nothing to auto-migrate at version 1, so the spec set is empty and
    // getAutoMigrations returns an empty fixed-size list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final OpenCvHelper openCvHelper() {
    // Once the DAO exists, this fast path skips the lock; the second null check under the lock
    // stops concurrent first calls from building two instances.
    if (_openCvHelper != null) {
      return _openCvHelper;
    } else {
      synchronized(this) {
        if(_openCvHelper == null) {
          _openCvHelper = new OpenCvHelper(this);
        }
        return _openCvHelper;
      }
    }
  }

  // Accessors for the open-helper delegate: it lives in another package, so it cannot reach
  // RoomDatabase's protected mCallbacks, mDatabase and internalInitInvalidationTracker itself.
  // Every callback accessor returns the same list of builder callbacks.
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> d(ChineseCharRoomDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> e(ChineseCharRoomDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> f(ChineseCharRoomDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> g(ChineseCharRoomDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> h(ChineseCharRoomDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> i(ChineseCharRoomDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> j(ChineseCharRoomDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> l(ChineseCharRoomDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> m(ChineseCharRoomDatabase_Impl db) { return db.mCallbacks; }
  // Sets RoomDatabase's protected mDatabase for the delegate; unlike the callback readers above,
  // this accessor writes.
  public static void k(ChineseCharRoomDatabase_Impl db, SupportSQLiteDatabase database) { db.mDatabase = database; }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase database) {
    super.internalInitInvalidationTracker(database);
  }
}

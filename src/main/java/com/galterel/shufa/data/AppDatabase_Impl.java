/*
 * Room's concrete AppDatabase for the single SearchHistory table. createOpenHelper wraps the
 * SearchHistoryOpenHelper delegate in a RoomOpenHelper and passes it to the configured SQLite
 * factory. createInvalidationTracker watches the same table, and deviceInfo() builds one DAO per
 * database on first use. The static accessors at the end let the delegate, which sits in another
 * package, read the builder callbacks and set the open database.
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

import app.calligraphy.DeviceInfo;
import app.calligraphy.SearchHistoryOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written once by deviceInfo(); it is volatile so that the unlocked read there sees either null
  // or a fully built DAO.
  public volatile DeviceInfo _deviceInfo;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The two hash strings are the schema identities that RoomOpenHelper compares with the ones
    // recorded in the database file when it opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new SearchHistoryOpenHelper(this), "86d0c4347b0b5d64798da90a30e3fdbc", "df785eb899d9fc74b2d55363ffd6a32d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only SearchHistory is registered, and there are no FTS shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchHistory");
  }

  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread, so this must run from a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // delete back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SearchHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The finally block also runs after a failed delete; the FULL checkpoint moves WAL contents
      // into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so when the caller still holds an outer one
      // the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO class; the empty list means no type converters have to be supplied when the
    // database is built.
    _typeConvertersMap.put(DeviceInfo.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array is fixed-size, so adding to the returned list throws
    // UnsupportedOperationException.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final DeviceInfo deviceInfo() {
    // Double-checked locking: after the first call the lock is skipped, and the repeated null
    // check inside it makes two racing first calls share one instance.
    if (_deviceInfo != null) {
      return _deviceInfo;
    } else {
      synchronized(this) {
        if(_deviceInfo == null) {
          _deviceInfo = new DeviceInfo(this);
        }
        return _deviceInfo;
      }
    }
  }

  // Accessors for the open-helper delegate: it lives in another package, so it cannot reach
  // RoomDatabase's protected mCallbacks, mDatabase and internalInitInvalidationTracker itself.
  // Every callback accessor returns the same list of builder callbacks.
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacks(AppDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacks2(AppDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacks3(AppDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacks4(AppDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacks5(AppDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacks6(AppDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacks7(AppDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacks8(AppDatabase_Impl db) { return db.mCallbacks; }
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacks9(AppDatabase_Impl db) { return db.mCallbacks; }
  public static void setDatabase(AppDatabase_Impl db, SupportSQLiteDatabase database) { db.mDatabase = database; }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase database) {
    super.internalInitInvalidationTracker(database);
  }
}

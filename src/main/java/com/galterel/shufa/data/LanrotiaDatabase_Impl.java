/*
 * Connects LanrotiaDatabase to SQLite through a BeitieOpenHelper delegate wrapped in
 * RoomOpenHelper. It tracks changes on all four entity tables and lazily supplies a
 * LanrotiaConverters object as the BeitieDao. clearAllTables empties the four tables together in
 * one transaction, then checkpoints and compacts the file. The static callbacks and setDatabase
 * methods are how the delegate reaches Room's protected state.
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

import app.calligraphy.LanrotiaConverters;
import core.BeitieDao;
import core.BeitieOpenHelper;

/**
 * Room-style implementation of LanrotiaDatabase over four tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LanrotiaDatabase_Impl extends LanrotiaDatabase {
  // Volatile so that the unlocked null check in lanrotiaDao() never sees a partly constructed
  // instance.
  public volatile LanrotiaConverters _lanrotiaConverters;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate gets this instance; on open, RoomOpenHelper checks the two hash strings against
    // the schema identity stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new BeitieOpenHelper(this), "cf82c80862c328259a7fab996efb3ad4", "02e16f6f774a91196428e4a1c8ca25ac");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All four entity tables are registered, so an observer may name any of them; there are no
    // shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LanrotiaImage","LanrotiaWork","LanrotiaSingle","Calligrapher");
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All four deletes share one transaction: if any of them throws, nothing is committed and the
    // earlier deletes are rolled back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LanrotiaImage`");
      _db.execSQL("DELETE FROM `LanrotiaWork`");
      _db.execSQL("DELETE FROM `LanrotiaSingle`");
      _db.execSQL("DELETE FROM `Calligrapher`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while an outer transaction is still open, because SQLite does not allow
      // it there.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by BeitieDao.class, the declared DAO type, rather than by LanrotiaConverters; no
    // converters are required for it.
    _typeConvertersMap.put(BeitieDao.class, Collections.emptyList());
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
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final BeitieDao lanrotiaDao() {
    // LanrotiaConverters must be a BeitieDao for this return to compile. The field is checked once
    // without the lock and again inside it, so concurrent first calls create only one instance.
    if (_lanrotiaConverters != null) {
      return _lanrotiaConverters;
    } else {
      synchronized(this) {
        if(_lanrotiaConverters == null) {
          _lanrotiaConverters = new LanrotiaConverters(this);
        }
        return _lanrotiaConverters;
      }
    }
  }

  // Accessors for the open-helper delegate (core.BeitieOpenHelper): it lives in another package,
  // so it cannot reach RoomDatabase's protected mCallbacks, mDatabase and
  // internalInitInvalidationTracker itself.
  public static java.util.List<? extends androidx.room.RoomDatabase.Callback> callbacks(LanrotiaDatabase_Impl db) { return db.mCallbacks; }
  // Assigns the protected mDatabase for the delegate, which here has a single callbacks accessor
  // beside it.
  public static void setDatabase(LanrotiaDatabase_Impl db, SupportSQLiteDatabase database) { db.mDatabase = database; }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase database) {
    super.internalInitInvalidationTracker(database);
  }
}

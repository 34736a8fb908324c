/*
 * Builds and opens collection.db as a Room database with one table, CollectionItem.
 * createOpenHelper hands a schema-version-1 delegate to the configured SQLite helper factory; the
 * delegate creates, drops, validates and opens the table. On open it stores the database and
 * starts the invalidation tracker, which watches CollectionItem for changes. The DAO is created on
 * the first openIdClient call and then shared, and it needs a DateConverter supplied to the
 * builder; clearAllTables must run off the main thread.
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
import app.calligraphy.OpenIdClient;

/**
 * Room implementation of CollectionRoomDatabase (collection.db): the CollectionItem table, whose
 * DAO is OpenIdClient and whose `time` column goes through the provided DateConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectionRoomDatabase_Impl extends CollectionRoomDatabase {
  // Volatile so that the double-checked creation in openIdClient publishes a fully built DAO to
  // every thread that reads it.
  private volatile OpenIdClient _openIdClient;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version; the first string after the delegate is the identity hash that
    // createAllTables stores, which Room compares on open to decide whether the on-disk schema
    // matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Nullability here must agree with the column map in onValidateSchema: id, type, title,
        // subTitle and collectionId are NOT NULL, while time, description and imageUrl may be
        // null; any difference fails validation on the next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CollectionItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `time` TEXT, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `collectionId` INTEGER NOT NULL, `description` TEXT, `imageUrl` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row in room_master_table, so the
        // stored hash is overwritten rather than duplicated.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a40129bc46f96b1d3e645acd12873b7')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a destructive migration; registered callbacks are told only after the table is
        // gone, so they see an empty database.
        db.execSQL("DROP TABLE IF EXISTS `CollectionItem`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored before the tracker is set up and before callbacks run, so both
        // work against an open, tracked database.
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
        // Clears Room's FTS sync triggers before any migration step touches the schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each column is given as name, SQL type, not-null flag, primary-key position (1 for id, 0
        // elsewhere) and default; TableInfo.read builds the same description from the real table
        // for comparison.
        final HashMap<String, TableInfo.Column> _columnsCollectionItem = new HashMap<String, TableInfo.Column>(8);
        _columnsCollectionItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("subTitle", new TableInfo.Column("subTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionItem.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectionItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectionItem = new TableInfo("CollectionItem", _columnsCollectionItem, _foreignKeysCollectionItem, _indicesCollectionItem);
        final TableInfo _existingCollectionItem = TableInfo.read(db, "CollectionItem");
        // A mismatch returns false with the expected and found schemas in the message, which Room
        // reports as a failed migration instead of opening the database.
        if (!_infoCollectionItem.equals(_existingCollectionItem)) {
          return new RoomOpenHelper.ValidationResult(false, "CollectionItem(com.galterel.shufa.data.CollectionItem).\n"
                  + " Expected:\n" + _infoCollectionItem + "\n"
                  + " Found:\n" + _existingCollectionItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9a40129bc46f96b1d3e645acd12873b7", "13946acdbae5f331fdcafe6d3d2c6f00");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables, so only writes to CollectionItem notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CollectionItem");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk I/O, so a main-thread call is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All rows go in one transaction, so a failure leaves the table as it was.
      _db.execSQL("DELETE FROM `CollectionItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file,
      // and VACUUM then shrinks it; VACUUM runs only outside a transaction because SQLite rejects
      // it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO class; Room checks at build time that each listed converter was added to the
    // builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO reads the DateConverter the builder provides (OpenIdClient.getConverter).
    _typeConvertersMap.put(OpenIdClient.class, Arrays.<Class<?>>asList(DateConverter.class));
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist, so a version change depends on migrations
    // or fallback settings given to the builder.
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
  public OpenIdClient openIdClient() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each creating one.
    if (_openIdClient != null) {
      return _openIdClient;
    } else {
      synchronized(this) {
        if(_openIdClient == null) {
          _openIdClient = new OpenIdClient(this);
        }
        return _openIdClient;
      }
    }
  }
}

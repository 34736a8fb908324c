/*
 * Supplies Room's open helper with the schema of a one-table database: a Guhanyu table keyed by an
 * integer id, with three non-null text columns. Room calls createAllTables on a fresh file,
 * dropAllTables on a destructive migration and onValidateSchema after a migration to compare the
 * live table with the expected one. onOpen binds the raw connection to the GuhanyuDatabase_Impl
 * held in database and starts its invalidation tracker before the open callbacks run. The callback
 * lists are read from that database object at each hook.
 */
package app.calligraphy;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galterel.shufa.data.GuhanyuDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class GuhanyuOpenHelperDelegate extends RoomOpenHelper.Delegate {
   public final GuhanyuDatabase_Impl database;

   public GuhanyuOpenHelperDelegate(GuhanyuDatabase_Impl database) {
      // Passes 1 as the schema version that Room compares with the version stored in the file.
      super(1);
      this.database = database;
   }

   public void createAllTables(SupportSQLiteDatabase db) {
      db.execSQL("CREATE TABLE IF NOT EXISTS `Guhanyu` (`id` INTEGER NOT NULL, `unicode` TEXT NOT NULL, `zi` TEXT NOT NULL, `contents` TEXT NOT NULL, PRIMARY KEY(`id`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Writes the identity hash into the fixed row 42 of Room's master table, which Room checks
      // on later opens to detect a schema that changed without a version change.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d5b8a1f1f805d70161d12a840a9eb65')");
   }

   public void dropAllTables(SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `Guhanyu`");
      // Each drop callback is told of the destructive migration after the table is gone; a null
      // list skips notification entirely.
      if (GuhanyuDatabase_Impl.callbacksForDrop(GuhanyuOpenHelperDelegate.this.database) != null) {
         int size = GuhanyuDatabase_Impl.callbacksForDropCount(GuhanyuOpenHelperDelegate.this.database).size();

         for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)GuhanyuDatabase_Impl.callbacksForDropEach(GuhanyuOpenHelperDelegate.this.database).get(i)).onDestructiveMigration(db);
         }
      }

   }

   public void onCreate(SupportSQLiteDatabase db) {
      if (GuhanyuDatabase_Impl.callbacksForCreate(GuhanyuOpenHelperDelegate.this.database) != null) {
         int size = GuhanyuDatabase_Impl.callbacksForCreateCount(GuhanyuOpenHelperDelegate.this.database).size();

         for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)GuhanyuDatabase_Impl.callbacksForCreateEach(GuhanyuOpenHelperDelegate.this.database).get(i)).onCreate(db);
         }
      }

   }

   public void onOpen(SupportSQLiteDatabase db) {
      GuhanyuDatabase_Impl.setDatabase(GuhanyuOpenHelperDelegate.this.database, db);
      // The connection is set before the invalidation tracker is initialised on it, and both
      // happen before the user callbacks, so those callbacks see an initialised database object.
      GuhanyuOpenHelperDelegate.this.database.internalInitInvalidationTracker(db);
      if (GuhanyuDatabase_Impl.callbacksForOpen(GuhanyuOpenHelperDelegate.this.database) != null) {
         int size = GuhanyuDatabase_Impl.callbacksForOpenCount(GuhanyuOpenHelperDelegate.this.database).size();

         for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)GuhanyuDatabase_Impl.callbacksForOpenEach(GuhanyuOpenHelperDelegate.this.database).get(i)).onOpen(db);
         }
      }

   }

   public void onPostMigrate(SupportSQLiteDatabase db) {
   }

   public void onPreMigrate(SupportSQLiteDatabase db) {
      // Removes Room's FTS sync triggers before any migration runs.
      DBUtil.dropFtsSyncTriggers(db);
   }

   public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
      // Column arguments are name, declared type, not-null, primary-key position (1 for id, 0
      // elsewhere), default value and creation source.
      columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
      columns.put("unicode", new TableInfo.Column("unicode", "TEXT", true, 0, (String)null, 1));
      columns.put("zi", new TableInfo.Column("zi", "TEXT", true, 0, (String)null, 1));
      columns.put("contents", new TableInfo.Column("contents", "TEXT", true, 0, (String)null, 1));
      Set<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
      Set<TableInfo.Index> indices = new HashSet<>(0);
      TableInfo expected = new TableInfo("Guhanyu", columns, foreignKeys, indices);
      TableInfo found = TableInfo.read(db, "Guhanyu");
      // Any difference in columns, foreign keys or indices fails validation, with a message
      // showing both table descriptions for Room to report.
      if (expected.equals(found)) {
         return new RoomOpenHelper.ValidationResult(true, (String)null);
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Guhanyu(com.galterel.shufa.data.Guhanyu).\n Expected:\n");
         message.append(expected);
         message.append("\n Found:\n");
         message.append(found);
         return new RoomOpenHelper.ValidationResult(false, message.toString());
      }
   }
}

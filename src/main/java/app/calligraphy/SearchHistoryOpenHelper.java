/*
 * Room open-helper delegate for the database holding the SearchHistory table, declared as schema
 * version 1. Room calls createAllTables for a new file, onValidateSchema to check an existing one,
 * and dropAllTables on a destructive migration. It also calls onPreMigrate and onPostMigrate
 * around migrations. Each lifecycle hook forwards to the RoomDatabase.Callback list of the wrapped
 * AppDatabase_Impl, and onOpen first hands that instance the opened database.
 */
package app.calligraphy;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galterel.shufa.data.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class SearchHistoryOpenHelper extends RoomOpenHelper.Delegate {

    /**
     * The owner whose callbacks are notified and whose database reference is set in onOpen.
     */
    public final AppDatabase_Impl appDatabase;

    public SearchHistoryOpenHelper(AppDatabase_Impl appDatabase_Impl) {
        // The schema version Room compares with the file's own version to decide between creation,
        // migration or plain opening.
        super(1);
        this.appDatabase = appDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF EXISTS keeps the drop from failing when the table was never created. The
        // destructive-migration callbacks run only after the drop.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
        AppDatabase_Impl appDatabase_Impl = this.appDatabase;
        // A null callback list skips notification entirely; otherwise each callback is called in
        // list order.
        if (AppDatabase_Impl.getCallbacks(appDatabase_Impl) != null) {
            int size = AppDatabase_Impl.getCallbacks2(appDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks4(appDatabase_Impl).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // ID is an autoincrement integer key. Every other column, Time included, is nullable TEXT.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Time` TEXT, `Device` TEXT, `User` TEXT, `SearchLine` TEXT, `OsVersion` TEXT, `AppVersion` TEXT)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity hash that Room compares on later opens. INSERT OR
        // REPLACE keeps this a single row when the method runs again.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86d0c4347b0b5d64798da90a30e3fdbc')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        AppDatabase_Impl appDatabase_Impl = this.appDatabase;
        // The database is attached before the invalidation tracker is set up and before callbacks
        // run, so both work against the open connection.
        AppDatabase_Impl.setDatabase(appDatabase_Impl, supportSQLiteDatabase);
        appDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (AppDatabase_Impl.getCallbacks8(appDatabase_Impl) != null) {
            int size = AppDatabase_Impl.getCallbacks9(appDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks3(appDatabase_Impl).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // FTS sync triggers are dropped before migration steps change the schema.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        AppDatabase_Impl appDatabase_Impl = this.appDatabase;
        // Only callbacks are notified here; the tables themselves come from createAllTables.
        if (AppDatabase_Impl.getCallbacks5(appDatabase_Impl) != null) {
            int size = AppDatabase_Impl.getCallbacks6(appDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks7(appDatabase_Impl).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(7);
        // Arguments are name, declared type, not-null flag, primary-key position and default
        // value. ID is the only not-null column and sits at key position 1; the rest have position
        // 0 and no default.
        hashMap.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
        hashMap.put("Time", new TableInfo.Column("Time", "TEXT", false, 0, null, 1));
        hashMap.put("Device", new TableInfo.Column("Device", "TEXT", false, 0, null, 1));
        hashMap.put("User", new TableInfo.Column("User", "TEXT", false, 0, null, 1));
        hashMap.put("SearchLine", new TableInfo.Column("SearchLine", "TEXT", false, 0, null, 1));
        hashMap.put("OsVersion", new TableInfo.Column("OsVersion", "TEXT", false, 0, null, 1));
        hashMap.put("AppVersion", new TableInfo.Column("AppVersion", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected, so any that exist on disk cause a mismatch.
        HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
        HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
        TableInfo tableInfo = new TableInfo("SearchHistory", hashMap, hashSet, hashSet2);
        // Reads the table as it actually exists in the opened file.
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "SearchHistory");
        // Any difference in columns, types, nullability or key position makes validation fail.
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // The failure text names the table and entity class and prints both definitions for
        // comparison.
        return new RoomOpenHelper.ValidationResult(false, "SearchHistory(com.galterel.shufa.data.SearchHistory).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
    }
}

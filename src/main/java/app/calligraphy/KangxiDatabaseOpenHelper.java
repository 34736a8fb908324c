/*
 * Room open-helper delegate for a version 1 database with one table, Kangxizidian. RoomOpenHelper
 * calls it to create or drop the table, run the RoomDatabase.Callback lists held by
 * KangxiDatabase_Impl, and check the table on disk against the expected schema. onOpen first hands
 * the opened SupportSQLiteDatabase to KangxiDatabase_Impl and starts its invalidation tracker, and
 * only then runs the open callbacks. The column list in createAllTables and in onValidateSchema
 * must match exactly, or validation fails.
 */
package app.calligraphy;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galterel.shufa.data.KangxiDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class KangxiDatabaseOpenHelper extends RoomOpenHelper.Delegate {
    public final KangxiDatabase_Impl database;

    public KangxiDatabaseOpenHelper(KangxiDatabase_Impl kangxiDatabase_Impl) {
        // The schema version is 1. A stored database with any other version goes through Room's
        // migration path instead of plain open.
        super(1);
        this.database = kangxiDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // id is the primary key. partStroke, zhuyin and ancient are the only nullable columns. The
        // other columns are NOT NULL.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Kangxizidian` (`id` INTEGER NOT NULL, `juan` TEXT NOT NULL, `part` TEXT NOT NULL, `wordHeader` TEXT NOT NULL, `unicode` TEXT NOT NULL, `strokeCount` INTEGER NOT NULL, `partStroke` TEXT, `zhuyin` TEXT, `ancient` TEXT, `text` TEXT NOT NULL, `zeng` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this identity row on open and compares it with the hash the database class
        // expects, to detect a schema that differs from the compiled one.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '560502912dea422e07e2d9a9e949f926')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Kangxizidian`");
        KangxiDatabase_Impl database = this.database;
        // The callback list may be null when no callbacks were registered, so it is checked before
        // its size is read.
        if (KangxiDatabase_Impl.getDropCallbacksForCheck(database) != null) {
            int size = KangxiDatabase_Impl.getDropCallbacksForSize(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) KangxiDatabase_Impl.getDropCallbacksForItem(database).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        KangxiDatabase_Impl database = this.database;
        if (KangxiDatabase_Impl.getCreateCallbacksForCheck(database) != null) {
            int size = KangxiDatabase_Impl.getCreateCallbacksForSize(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) KangxiDatabase_Impl.getCreateCallbacksForItem(database).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        KangxiDatabase_Impl database = this.database;
        // The database must be attached before the invalidation tracker starts and before the
        // callbacks run, so that both can use it.
        KangxiDatabase_Impl.setDatabase(database, supportSQLiteDatabase);
        database.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (KangxiDatabase_Impl.getOpenCallbacksForCheck(database) != null) {
            int size = KangxiDatabase_Impl.getOpenCallbacksForSize(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) KangxiDatabase_Impl.getOpenCallbacksForItem(database).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes any full-text-search sync triggers before migrations run. This table defines
        // none, so the call has nothing table-specific to clear here.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Builds the expected schema. The Column arguments are name, type, notNull, primary-key
        // position (1 for id, 0 for all others), default value and the created-from marker.
        HashMap hashMap = new HashMap(11);
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("juan", new TableInfo.Column("juan", "TEXT", true, 0, null, 1));
        hashMap.put("part", new TableInfo.Column("part", "TEXT", true, 0, null, 1));
        hashMap.put("wordHeader", new TableInfo.Column("wordHeader", "TEXT", true, 0, null, 1));
        hashMap.put("unicode", new TableInfo.Column("unicode", "TEXT", true, 0, null, 1));
        hashMap.put("strokeCount", new TableInfo.Column("strokeCount", "INTEGER", true, 0, null, 1));
        // notNull is false for exactly the three columns the CREATE statement leaves nullable.
        hashMap.put("partStroke", new TableInfo.Column("partStroke", "TEXT", false, 0, null, 1));
        hashMap.put("zhuyin", new TableInfo.Column("zhuyin", "TEXT", false, 0, null, 1));
        hashMap.put("ancient", new TableInfo.Column("ancient", "TEXT", false, 0, null, 1));
        hashMap.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        hashMap.put("zeng", new TableInfo.Column("zeng", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo tableInfo = new TableInfo("Kangxizidian", hashMap, foreignKeys, indices);
        // Reads the actual columns, foreign keys and indices from the open database so they can be
        // compared as a whole.
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "Kangxizidian");
        // Any difference, such as a column that became nullable, returns a failed result. Room
        // then aborts the open with the expected and found schemas in the message.
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "Kangxizidian(com.galterel.shufa.data.Kangxizidian).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

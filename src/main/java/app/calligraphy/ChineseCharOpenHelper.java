/*
 * Tells Room how to build, open, migrate and check the single-table ChineseChar database at schema
 * version 1. Room's open helper calls createAllTables on a fresh file, dropAllTables on a
 * destructive migration, onPreMigrate and onPostMigrate around migrations, and onValidateSchema to
 * compare the live table with the column set written here. onCreate, onOpen and dropAllTables hand
 * the connection to the callback objects reached through the database, after any table work of
 * their own. The CREATE TABLE text and the expected columns must therefore describe the same
 * table.
 */
package app.calligraphy;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galterel.shufa.data.ChineseCharRoomDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class ChineseCharOpenHelper extends RoomOpenHelper.Delegate {

    /**
     * Database passed to the static helpers whose results are looped over below; set once in the
     * constructor.
     */
    public final ChineseCharRoomDatabase_Impl database;

    public ChineseCharOpenHelper(ChineseCharRoomDatabase_Impl chineseCharRoomDatabase_Impl) {
        // Passes schema version 1 to Room, which records it in the file and compares it on later
        // opens to decide whether a migration is needed.
        super(1);
        database = chineseCharRoomDatabase_Impl;
    }

    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ChineseChar` (`id` INTEGER NOT NULL, `unicode` TEXT, `character` TEXT NOT NULL, `radical` TEXT, `structure` TEXT NOT NULL, `strokeCount` INTEGER NOT NULL, `strokes` TEXT, `components` TEXT, `mainComponents` TEXT, `monogram` INTEGER NOT NULL, `checked` INTEGER NOT NULL, `lastUpdate` TEXT, `examples` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // room_master_table keeps one row with id 42; INSERT OR REPLACE overwrites that row on
        // each call instead of adding another, and Room compares the stored hash with the one it
        // expects when the file is opened again.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '558492e9f30a1393b01939d0d6db7eb2')");
    }

    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF EXISTS keeps the drop from failing when the table was never created.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ChineseChar`");
        if (ChineseCharRoomDatabase_Impl.d(this.database) != null) {
            int size = ChineseCharRoomDatabase_Impl.e(this.database).size();
            // Each element is cast to RoomDatabase.Callback and told of the destructive migration
            // only after ChineseChar has already been dropped.
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ChineseCharRoomDatabase_Impl.g(this.database).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        if (ChineseCharRoomDatabase_Impl.h(this.database) != null) {
            int size = ChineseCharRoomDatabase_Impl.i(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ChineseCharRoomDatabase_Impl.j(this.database).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The k call and the invalidation tracker setup both finish before any callback's onOpen,
        // so callbacks run with the tracker already initialised.
        ChineseCharRoomDatabase_Impl.k(this.database, supportSQLiteDatabase);
        this.database.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (ChineseCharRoomDatabase_Impl.l(this.database) != null) {
            int size = ChineseCharRoomDatabase_Impl.m(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ChineseCharRoomDatabase_Impl.f(this.database).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    /**
     * No work is needed after migrations.
     */
    public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Drops Room's FTS content-sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap hashMap = new HashMap(13);
        // Column arguments are name, type, not-null, primary-key position, default value and
        // origin; only id has position 1, so it alone forms the key, matching PRIMARY KEY(`id`)
        // above.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // Not-null flags mirror the CREATE TABLE text: false exactly where a column lacks NOT
        // NULL, as for unicode here.
        hashMap.put("unicode", new TableInfo.Column("unicode", "TEXT", false, 0, null, 1));
        hashMap.put("character", new TableInfo.Column("character", "TEXT", true, 0, null, 1));
        hashMap.put("radical", new TableInfo.Column("radical", "TEXT", false, 0, null, 1));
        hashMap.put("structure", new TableInfo.Column("structure", "TEXT", true, 0, null, 1));
        hashMap.put("strokeCount", new TableInfo.Column("strokeCount", "INTEGER", true, 0, null, 1));
        hashMap.put("strokes", new TableInfo.Column("strokes", "TEXT", false, 0, null, 1));
        hashMap.put("components", new TableInfo.Column("components", "TEXT", false, 0, null, 1));
        hashMap.put("mainComponents", new TableInfo.Column("mainComponents", "TEXT", false, 0, null, 1));
        hashMap.put("monogram", new TableInfo.Column("monogram", "INTEGER", true, 0, null, 1));
        hashMap.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
        hashMap.put("lastUpdate", new TableInfo.Column("lastUpdate", "TEXT", false, 0, null, 1));
        hashMap.put("examples", new TableInfo.Column("examples", "TEXT", false, 0, null, 1));
        // The two empty sets mean no foreign keys and no indices are expected, so an index added
        // to the live table would make the comparison fail.
        TableInfo tableInfo = new TableInfo("ChineseChar", hashMap, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "ChineseChar");
        // Compares the name, columns, foreign keys and indices read from the live file against the
        // expected definition.
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // On a mismatch the message lists the expected and found definitions one after the other,
        // for Room to include in the error it raises.
        StringBuilder sb = new StringBuilder();
        sb.append("ChineseChar(com.galterel.shufa.data.ChineseChar).\n Expected:\n");
        sb.append(tableInfo);
        sb.append("\n Found:\n");
        sb.append(read);
        return new RoomOpenHelper.ValidationResult(false, sb.toString());
    }
}

/*
 * Gives Room the create, drop, open, migrate and validate steps for the version-1 database that
 * holds the JiziHistory table. The CREATE TABLE statement and the six-column map in
 * onValidateSchema describe the same table and have to change together. Callbacks reached through
 * the database are notified after creation, after the table is dropped in a destructive migration,
 * and on each open once the invalidation tracker is set up.
 */
package app.calligraphy;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galterel.shufa.data.JiziHistoryDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class JiziHistoryOpenHelper extends RoomOpenHelper.Delegate {

    public final JiziHistoryDatabase_Impl database;

    public JiziHistoryOpenHelper(JiziHistoryDatabase_Impl jiziHistoryDatabase_Impl) {
        super(1);
        database = jiziHistoryDatabase_Impl;
    }

    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted; every column is NOT NULL, so each insert must supply every non-id value.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `JiziHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `c` INTEGER NOT NULL, `selected` TEXT NOT NULL, `logId` INTEGER NOT NULL, `fontFile` TEXT NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // One row with id 42 holds the schema hash; INSERT OR REPLACE rewrites it rather than
        // adding a second row.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a07181f783c1ea9f4167d3771d5599d')");
    }

    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `JiziHistory`");
        if (JiziHistoryDatabase_Impl.d(this.database) != null) {
            int size = JiziHistoryDatabase_Impl.e(this.database).size();
            // Callbacks hear of the destructive migration only after JiziHistory is gone.
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) JiziHistoryDatabase_Impl.g(this.database).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        if (JiziHistoryDatabase_Impl.h(this.database) != null) {
            int size = JiziHistoryDatabase_Impl.i(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) JiziHistoryDatabase_Impl.j(this.database).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        JiziHistoryDatabase_Impl.k(this.database, supportSQLiteDatabase);
        // Tracker setup comes before the callbacks' onOpen so they run against a prepared
        // connection.
        this.database.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (JiziHistoryDatabase_Impl.l(this.database) != null) {
            int size = JiziHistoryDatabase_Impl.m(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) JiziHistoryDatabase_Impl.f(this.database).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Nothing to do after migration.
     */
    public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes Room's FTS sync triggers before a migration changes tables.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap hashMap = new HashMap(6);
        // id is the only primary-key column (position 1); every not-null flag is true because each
        // column was declared NOT NULL.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        hashMap.put("c", new TableInfo.Column("c", "INTEGER", true, 0, null, 1));
        hashMap.put("selected", new TableInfo.Column("selected", "TEXT", true, 0, null, 1));
        hashMap.put("logId", new TableInfo.Column("logId", "INTEGER", true, 0, null, 1));
        hashMap.put("fontFile", new TableInfo.Column("fontFile", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected, so any index on the live table fails
        // validation.
        TableInfo tableInfo = new TableInfo("JiziHistory", hashMap, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "JiziHistory");
        // A match means the stored table has exactly these columns, types and constraints.
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // The mismatch text lists the expected then the found definition for Room's error.
        StringBuilder sb = new StringBuilder();
        sb.append("JiziHistory(com.galterel.shufa.data.JiziHistory).\n Expected:\n");
        sb.append(tableInfo);
        sb.append("\n Found:\n");
        sb.append(read);
        return new RoomOpenHelper.ValidationResult(false, sb.toString());
    }
}

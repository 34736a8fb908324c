/*
 * Room open-helper delegate for the database holding the VariantItem table, at schema version 1.
 * Room creates the table in createAllTables, checks it in onValidateSchema and drops it in
 * dropAllTables during destructive migration. Each of these lifecycle points notifies the
 * RoomDatabase.Callback list of the wrapped VariantRoomDatabase_Impl. onOpen also stores the
 * opened connection in that instance and starts its invalidation tracker before the callbacks run.
 */
package app.calligraphy;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galterel.shufa.data.VariantRoomDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class VariantItemOpenHelper extends RoomOpenHelper.Delegate {

    /**
     * The database instance that receives the open connection and owns the callbacks notified
     * here.
     */
    public final VariantRoomDatabase_Impl variantDatabase;

    public VariantItemOpenHelper(VariantRoomDatabase_Impl variantRoomDatabase_Impl) {
        // Schema version 1; Room uses it to choose between creating, migrating or just opening the
        // file.
        super(1);
        this.variantDatabase = variantRoomDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The table is dropped first, then every registered callback hears onDestructiveMigration.
        // IF EXISTS tolerates a missing table.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `VariantItem`");
        VariantRoomDatabase_Impl variantRoomDatabase_Impl = this.variantDatabase;
        // With a null callback list nothing is notified; otherwise callbacks are called in list
        // order.
        if (VariantRoomDatabase_Impl.getCallbacks(variantRoomDatabase_Impl) != null) {
            int size = VariantRoomDatabase_Impl.getCallbacks2(variantRoomDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) VariantRoomDatabase_Impl.getCallbacks4(variantRoomDatabase_Impl).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // utf8 is a TEXT primary key and all four columns are NOT NULL, so every row must supply
        // all four values.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `VariantItem` (`utf8` TEXT NOT NULL, `word` TEXT NOT NULL, `tw` TEXT NOT NULL, `kr` TEXT NOT NULL, PRIMARY KEY(`utf8`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash lives in row 42 for Room to check on later opens. INSERT OR REPLACE
        // keeps exactly one such row.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1546b3c408dd1d912dfc72d1f95faa41')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        VariantRoomDatabase_Impl variantRoomDatabase_Impl = this.variantDatabase;
        // The connection is stored and the tracker started before callbacks run, so callbacks see
        // a fully attached database.
        VariantRoomDatabase_Impl.setDatabase(variantRoomDatabase_Impl, supportSQLiteDatabase);
        variantRoomDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (VariantRoomDatabase_Impl.getCallbacks8(variantRoomDatabase_Impl) != null) {
            int size = VariantRoomDatabase_Impl.getCallbacks9(variantRoomDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) VariantRoomDatabase_Impl.getCallbacks3(variantRoomDatabase_Impl).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // FTS sync triggers are removed before migration steps alter tables.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        VariantRoomDatabase_Impl variantRoomDatabase_Impl = this.variantDatabase;
        // Only callback notification happens on creation; createAllTables builds the table itself.
        if (VariantRoomDatabase_Impl.getCallbacks5(variantRoomDatabase_Impl) != null) {
            int size = VariantRoomDatabase_Impl.getCallbacks6(variantRoomDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) VariantRoomDatabase_Impl.getCallbacks7(variantRoomDatabase_Impl).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(4);
        // utf8 has key position 1, and all four columns carry the not-null flag, matching the
        // CREATE statement above.
        hashMap.put("utf8", new TableInfo.Column("utf8", "TEXT", true, 1, null, 1));
        hashMap.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
        hashMap.put("tw", new TableInfo.Column("tw", "TEXT", true, 0, null, 1));
        hashMap.put("kr", new TableInfo.Column("kr", "TEXT", true, 0, null, 1));
        // Empty foreign-key and index sets mean any such item on disk fails the comparison.
        HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
        HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
        TableInfo tableInfo = new TableInfo("VariantItem", hashMap, hashSet, hashSet2);
        // The definition actually present in the opened file, compared with the expected one
        // below.
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "VariantItem");
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // The failure text lists both the expected and the found definitions so the difference can
        // be read off.
        return new RoomOpenHelper.ValidationResult(false, "VariantItem(com.galterel.shufa.data.VariantItem).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
    }
}

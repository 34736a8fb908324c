/*
 * Room drives the lifecycle of galterel.db through these callbacks, all sharing one
 * LanrotiaDatabase_Impl. For a new file it runs createAllTables and then onCreate, and on each
 * open it runs onOpen. When a destructive migration is needed it runs dropAllTables before
 * recreating the tables. onValidateSchema checks a live schema against the expected one, table by
 * table, and fails on the first table that differs. onOpen binds the open SQLite handle and the
 * invalidation tracker to the database before any user callback runs, so those callbacks can
 * already query through it.
 */
package core;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galterel.shufa.data.LanrotiaDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room open-helper delegate of LanrotiaDatabase (galterel.db, schema version 1): creates, drops,
 * opens and validates the LanrotiaImage, LanrotiaWork, LanrotiaSingle and Calligrapher tables.
 * Enum columns (dynasty, font, type, authenticity, shuType) hold the constant names; booleans 0/1.
 * The DDL, the validation below and the identity hash must change together.
 */
public final class BeitieOpenHelper extends RoomOpenHelper.Delegate {
    /**
     * The database these callbacks serve. Its registered callbacks and its invalidation tracker
     * are reached through it, via the static helpers of LanrotiaDatabase_Impl.
     */
    public final LanrotiaDatabase_Impl database;

    /**
     * Room calls this delegate only through the RoomOpenHelper it is passed to; the delegate
     * itself opens nothing.
     */
    public BeitieOpenHelper(LanrotiaDatabase_Impl database) {
        // The schema version Room compares with the file's stored version to choose between
        // creating, migrating or just opening; it must rise whenever the DDL below changes.
        super(1);
        this.database = database;
    }

    /**
     * Tables come first and the master-table row last, so a file whose identity row exists has its
     * tables too. IF NOT EXISTS makes a rerun harmless on tables already present.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // index is backquoted because it is an SQL keyword; the DAO's page and single order
        // queries sort on it and must quote it the same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LanrotiaImage` (`id` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `path` TEXT NOT NULL, `text` TEXT, `index` INTEGER NOT NULL, `workFolder` TEXT NOT NULL, `workId` INTEGER NOT NULL, `singleCount` INTEGER NOT NULL, `textCht` TEXT, PRIMARY KEY(`id`))");
        // primary is also a keyword and stays quoted. The 0/1 booleans (primary, vip) are stored
        // as INTEGER NOT NULL, so a null from a mapper would break inserts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LanrotiaWork` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `version` TEXT, `shortName` TEXT NOT NULL, `author` TEXT NOT NULL, `dynasty` TEXT NOT NULL, `detailDynasty` TEXT NOT NULL, `year` TEXT, `articleAuthor` TEXT, `folder` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `urlPrefix` TEXT NOT NULL, `font` TEXT NOT NULL, `detailFont` TEXT NOT NULL, `type` TEXT NOT NULL, `primary` INTEGER NOT NULL, `imageCount` INTEGER NOT NULL, `singleCount` INTEGER NOT NULL, `text` TEXT, `intro` TEXT, `authenticity` TEXT NOT NULL, `vip` INTEGER NOT NULL, `nameCht` TEXT, `textCht` TEXT, `versionCht` TEXT, `introCht` TEXT, `yearCht` TEXT, `authorCht` TEXT, `ceYear` INTEGER NOT NULL, `shuType` TEXT, PRIMARY KEY(`id`))");
        // No foreign keys tie imageId or workId to their tables, so SQLite does not stop orphaned
        // singles. The DAO's REPLACE inserts overwrite a single that has the same id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LanrotiaSingle` (`id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `fileName` TEXT, `imageName` TEXT, `path` TEXT, `chars` TEXT, `imageId` INTEGER NOT NULL, `workId` INTEGER NOT NULL, `brokenLevel` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `lian` INTEGER NOT NULL, `radical` TEXT, `structure` TEXT, `strokeCount` INTEGER NOT NULL, `strokes` TEXT, `components` TEXT, `mainComponents` TEXT, `box` TEXT, `font` TEXT, PRIMARY KEY(`id`))");
        // The id columns here and above are plain INTEGER primary keys with no autoincrement; ids
        // are supplied by the inserted data.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Calligrapher` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `nameCht` TEXT, `dynasty` TEXT NOT NULL, `alias` TEXT NOT NULL, `intro` TEXT NOT NULL, `introCht` TEXT NOT NULL, `avatarUrl` TEXT, `initial` TEXT NOT NULL, `active` INTEGER NOT NULL, `famousLevel` INTEGER NOT NULL, `ceYear` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table; dropAllTables leaves it in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row whatever the number of runs. Room reads this hash
        // back on open and compares it with the hash it was built with, so the literal must match
        // the generated database class.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf82c80862c328259a7fab996efb3ad4')");
    }

    /**
     * The same four tables are dropped as createAllTables makes. Room recreates them afterwards,
     * and the data is lost rather than migrated.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `LanrotiaImage`");
        db.execSQL("DROP TABLE IF EXISTS `LanrotiaWork`");
        db.execSQL("DROP TABLE IF EXISTS `LanrotiaSingle`");
        db.execSQL("DROP TABLE IF EXISTS `Calligrapher`");
        // The callback list may be null when the builder registered none, hence the check; it is
        // read again on each call instead of being cached.
        List<? extends RoomDatabase.Callback> callbacks = LanrotiaDatabase_Impl.callbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                // Runs after all four drops, so a callback sees an empty schema.
                callback.onDestructiveMigration(db);
            }
        }
    }

    /**
     * Runs once, only for a newly created file, after createAllTables has made the tables.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // The same null-safe walk as in dropAllTables, here handing each callback the new
        // database.
        List<? extends RoomDatabase.Callback> callbacks = LanrotiaDatabase_Impl.callbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Must come first: it stores the open handle in the database so queries from the callbacks
        // below have a connection to use.
        LanrotiaDatabase_Impl.setDatabase(database, db);
        // Sets up the tracking tables and triggers that notify observers of table changes; it is
        // done before the callbacks so writes made inside them are tracked.
        database.internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> callbacks = LanrotiaDatabase_Impl.callbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                // Runs on every open, including the first, after onCreate.
                callback.onOpen(db);
            }
        }
    }

    /**
     * Runs before any migration step.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers so that migrations can alter tables freely.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * For each table, the expected columns are built as (name, type affinity, not-null,
     * primary-key position, default value, origin). The live table is read, and on the first
     * mismatch an invalid result naming the entity class is returned. A nullable flag that differs
     * from the DDL, such as textCht marked not-null here, makes a correct file fail to open.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity 9 equals LanrotiaImage's column count in the DDL; it only sizes the map.
        HashMap<String, TableInfo.Column> _columnsLanrotiaImage = new HashMap<>(9);
        // Primary-key position 1 marks id as the sole key column; every other column passes 0.
        _columnsLanrotiaImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaImage.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaImage.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here matches text being nullable in the DDL; each flag below mirrors a NOT NULL in
        // createAllTables or its absence.
        _columnsLanrotiaImage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaImage.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaImage.put("workFolder", new TableInfo.Column("workFolder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaImage.put("workId", new TableInfo.Column("workId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaImage.put("singleCount", new TableInfo.Column("singleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaImage.put("textCht", new TableInfo.Column("textCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets mean any index added to the file by hand makes the
        // comparison fail.
        TableInfo _infoLanrotiaImage = new TableInfo("LanrotiaImage", _columnsLanrotiaImage, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table's actual columns, keys and indices from SQLite; for a missing table it
        // yields an info that fails the comparison.
        TableInfo _existingLanrotiaImage = TableInfo.read(db, "LanrotiaImage");
        // TableInfo equality compares the name, the columns by these fields, the foreign keys and
        // the indices.
        if (!_infoLanrotiaImage.equals(_existingLanrotiaImage)) {
            // Expected and Found are printed side by side so the differing column can be spotted
            // in the error.
            return new RoomOpenHelper.ValidationResult(false, "LanrotiaImage(com.galterel.shufa.data.LanrotiaImage).\n Expected:\n" + _infoLanrotiaImage + "\n Found:\n" + _existingLanrotiaImage);
        }
        // 30 matches LanrotiaWork's column count.
        HashMap<String, TableInfo.Column> _columnsLanrotiaWork = new HashMap<>(30);
        _columnsLanrotiaWork.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("dynasty", new TableInfo.Column("dynasty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("detailDynasty", new TableInfo.Column("detailDynasty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("articleAuthor", new TableInfo.Column("articleAuthor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("urlPrefix", new TableInfo.Column("urlPrefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("font", new TableInfo.Column("font", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("detailFont", new TableInfo.Column("detailFont", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Booleans are expected as INTEGER affinity, matching the 0/1 storage in the DDL.
        _columnsLanrotiaWork.put("primary", new TableInfo.Column("primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("imageCount", new TableInfo.Column("imageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("singleCount", new TableInfo.Column("singleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Enum columns are TEXT holding constant names; renaming an enum constant breaks the
        // reading of existing rows, though not this check.
        _columnsLanrotiaWork.put("authenticity", new TableInfo.Column("authenticity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("nameCht", new TableInfo.Column("nameCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("textCht", new TableInfo.Column("textCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("versionCht", new TableInfo.Column("versionCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("introCht", new TableInfo.Column("introCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("yearCht", new TableInfo.Column("yearCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("authorCht", new TableInfo.Column("authorCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("ceYear", new TableInfo.Column("ceYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // shuType is the only nullable enum column of LanrotiaWork; the others are NOT NULL.
        _columnsLanrotiaWork.put("shuType", new TableInfo.Column("shuType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo _infoLanrotiaWork = new TableInfo("LanrotiaWork", _columnsLanrotiaWork, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo _existingLanrotiaWork = TableInfo.read(db, "LanrotiaWork");
        if (!_infoLanrotiaWork.equals(_existingLanrotiaWork)) {
            return new RoomOpenHelper.ValidationResult(false, "LanrotiaWork(com.galterel.shufa.data.LanrotiaWork).\n Expected:\n" + _infoLanrotiaWork + "\n Found:\n" + _existingLanrotiaWork);
        }
        // 19 matches LanrotiaSingle's column count.
        HashMap<String, TableInfo.Column> _columnsLanrotiaSingle = new HashMap<>(19);
        _columnsLanrotiaSingle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("imageName", new TableInfo.Column("imageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // chars is nullable, so getSinglesByChar never returns rows whose chars is null, since an
        // equality test with null is not true.
        _columnsLanrotiaSingle.put("chars", new TableInfo.Column("chars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("workId", new TableInfo.Column("workId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("brokenLevel", new TableInfo.Column("brokenLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("repeat", new TableInfo.Column("repeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("lian", new TableInfo.Column("lian", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("radical", new TableInfo.Column("radical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("structure", new TableInfo.Column("structure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("strokeCount", new TableInfo.Column("strokeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("strokes", new TableInfo.Column("strokes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("components", new TableInfo.Column("components", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("mainComponents", new TableInfo.Column("mainComponents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("box", new TableInfo.Column("box", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // font is nullable for singles, unlike LanrotiaWork.font.
        _columnsLanrotiaSingle.put("font", new TableInfo.Column("font", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo _infoLanrotiaSingle = new TableInfo("LanrotiaSingle", _columnsLanrotiaSingle, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo _existingLanrotiaSingle = TableInfo.read(db, "LanrotiaSingle");
        if (!_infoLanrotiaSingle.equals(_existingLanrotiaSingle)) {
            return new RoomOpenHelper.ValidationResult(false, "LanrotiaSingle(com.galterel.shufa.data.LanrotiaSingle).\n Expected:\n" + _infoLanrotiaSingle + "\n Found:\n" + _existingLanrotiaSingle);
        }
        // 12 matches Calligrapher's column count.
        HashMap<String, TableInfo.Column> _columnsCalligrapher = new HashMap<>(12);
        _columnsCalligrapher.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("nameCht", new TableInfo.Column("nameCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("dynasty", new TableInfo.Column("dynasty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("intro", new TableInfo.Column("intro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("introCht", new TableInfo.Column("introCht", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("initial", new TableInfo.Column("initial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("famousLevel", new TableInfo.Column("famousLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("ceYear", new TableInfo.Column("ceYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo _infoCalligrapher = new TableInfo("Calligrapher", _columnsCalligrapher, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo _existingCalligrapher = TableInfo.read(db, "Calligrapher");
        if (!_infoCalligrapher.equals(_existingCalligrapher)) {
            // Calligrapher's entity class is in app.calligraphy, and the message names it from
            // there.
            return new RoomOpenHelper.ValidationResult(false, "Calligrapher(app.calligraphy.Calligrapher).\n Expected:\n" + _infoCalligrapher + "\n Found:\n" + _existingCalligrapher);
        }
        // Reached only when all four tables matched; no other table is checked.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

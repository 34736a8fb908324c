package app.calligraphy;

import androidx.room.RoomDatabase;

import core.BeitieDao;

/**
 * Base of the LanrotiaDatabase DAO implementation (LanrotiaConverters): the database it runs on
 * and the conversion of the `font` columns, which store a CalligraphyScript by its constant name.
 */
public abstract class LanrotiaDao implements BeitieDao {
    public final RoomDatabase db;

    protected LanrotiaDao(RoomDatabase db) {
        this.db = db;
    }

    /** The database, for callers reading `dao.database`. */
    public final RoomDatabase getDatabase() {
        return db;
    }

    public static String fontToString(LanrotiaDao dao, CalligraphyScript font) {
        return font == null ? null : font.name();
    }
}

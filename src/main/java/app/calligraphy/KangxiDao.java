package app.calligraphy;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation of KangxiDatabase (returned by kangxiDao()). Its lookups run in
 * KangxiHolder.findByCharacters and DataFactory on {@link #__db}.
 */
public final class KangxiDao {
    public final RoomDatabase __db;

    public KangxiDao(RoomDatabase __db) {
        this.__db = __db;
    }

    /** The database, for Kotlin callers reading `dao.database`. */
    public final RoomDatabase getDatabase() {
        return __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

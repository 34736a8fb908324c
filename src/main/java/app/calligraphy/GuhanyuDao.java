package app.calligraphy;

import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.List;

/**
 * Room DAO implementation of GuhanyuDatabase (returned by guhanyuDao()). The lookup by unicode
 * runs in GuhanyuSearchSuspend on {@link #__db}, which also caches the provided converter in
 * {@link #__guhanyuZiMeaningConverter} on first use.
 */
public final class GuhanyuDao {
    public final RoomDatabase __db;
    public GuhanyuZiMeaningConverter __guhanyuZiMeaningConverter;

    public GuhanyuDao(RoomDatabase __db) {
        this.__db = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Arrays.<Class<?>>asList(GuhanyuZiMeaningConverter.class);
    }
}

package app.calligraphy;

import androidx.room.ProvidedTypeConverter;
import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Room type converter between Date and the TEXT columns `time` of CollectionItem and HistoryLog.
 * A date is stored as its epoch milliseconds in decimal, so "order by time" sorts by time; a null
 * date is stored as "" (the adapters bind the result without a null check) and read back as null.
 * Registered on the builders with addTypeConverter, so it is a provided converter.
 */
@ProvidedTypeConverter
public final class DateConverter {

    @TypeConverter
    public static String fromDate(Date date) {
        return date == null ? "" : String.valueOf(date.getTime());
    }

    /** Same conversion as {@link #fromDate}, under the name the update adapter uses. */
    public static String formatDate(Date date) {
        return fromDate(date);
    }

    @TypeConverter
    public static Date toDate(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        return new Date(Long.parseLong(value));
    }
}

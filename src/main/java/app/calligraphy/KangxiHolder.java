/*
 * Looks up dictionary rows for a list of characters in the Kangxi database, which is created
 * lazily on first use and then shared. Each character is passed through toUnicodeHex, matched
 * against the unicode column in its own query, and any hit is collected into an insertion-ordered
 * map.
 */
package app.calligraphy;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galterel.shufa.data.KangxiDatabase;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class KangxiHolder {
    public static final kotlin.Lazy databaseLazy;

    static {
        // the first lazy value is created but not kept
        kotlin.LazyKt.lazy(DataFactory.kangxiCharacters);
        // Only this lazy is kept, and the database is built on its first getValue call, not when
        // the class loads.
        databaseLazy = kotlin.LazyKt.lazy(DataFactory.kangxiDatabase);
    }

    /**
     * Maps each character that is found to its row and leaves out characters with no row, so an
     * empty list gives an empty map. A repeated character keeps its first position in the map, and
     * its entry is replaced by the result of the later lookup.
     */
    public static LinkedHashMap findByCharacters(List list) {
        KangxiCharacter kangxiCharacter;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Character ch : (List<Character>) list) {
            KangxiDao dao = ((KangxiDatabase) databaseLazy.getValue()).kangxiDao();
            String unicodeHex = app.util2.UtilsKt.toUnicodeHex(ch);
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from Kangxizidian where unicode = ?", 1);
            acquire.bindString(1, unicodeHex);
            RoomDatabase roomDatabase = (RoomDatabase) dao.__db;
            // Room throws if this runs inside a suspending transaction, because the query runs
            // synchronously on the calling thread.
            roomDatabase.assertNotSuspendingTransaction();
            Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "juan");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "part");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "wordHeader");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "unicode");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "strokeCount");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "partStroke");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "zhuyin");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "ancient");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "text");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "zeng");
                // If several rows share the same unicode value, only the first one is used.
                if (query.moveToFirst()) {
                    // zeng becomes true for any non-zero integer, and a NULL in juan, part,
                    // wordHeader, unicode or text makes the constructor throw.
                    kangxiCharacter = new KangxiCharacter(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11) != 0);
                } else {
                    kangxiCharacter = null;
                }
            } finally {
                // The cursor is closed and the pooled query released even when reading a row
                // throws.
                query.close();
                acquire.release();
            }
            if (kangxiCharacter != null) {
                linkedHashMap.put(ch, kangxiCharacter);
            }
        }
        return linkedHashMap;
    }
}

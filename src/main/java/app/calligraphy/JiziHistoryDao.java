/*
 * Reads history records for one character from the Room database file "jiziHistory.db", which
 * createDatabase builds and getDatabase returns. findByCharacter checks the static cache first. On
 * a miss it queries the rows for that character, stores that list in the cache and returns a
 * sorted copy. Later calls for the same character return the cached list itself. Nothing in this
 * class removes cache entries, so rows written later through database() are not seen for a
 * character that is already cached.
 */
package app.calligraphy;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galterel.shufa.App;
import com.galterel.shufa.data.JiziHistoryDatabase;

import appcontext.AppContextHolder;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class JiziHistoryDao extends LazyDatabaseHolder {
    public static final JiziHistoryDao INSTANCE = new JiziHistoryDao();
    /**
     * Keyed by character. Each value is the list from the first query for that character, in the
     * SQL order "time desc".
     */
    public static final ConcurrentHashMap<Character, List<JiziHistoryRecord>> cache = new ConcurrentHashMap<>();


    @Override
    public final RoomDatabase createDatabase() {
        Context context = App.context;
        // allowMainThreadQueries lets callers run findByCharacter on the UI thread without Room
        // rejecting the query.
        RoomDatabase databaseBuild = Room.databaseBuilder(AppContextHolder.getContext(), JiziHistoryDatabase.class, "jiziHistory.db")
                .allowMainThreadQueries()
                .build();
        return (JiziHistoryDatabase) databaseBuild;
    }

    public final List<JiziHistoryRecord> findByCharacter(char c) {
        ConcurrentHashMap<Character, List<JiziHistoryRecord>> concurrentHashMap = cache;
        List<JiziHistoryRecord> list = concurrentHashMap.get(Character.valueOf(c));
        if (list == null) {
            JiziHistoryRecordDao dao = ((JiziHistoryDatabase) getDatabase()).jiziHistoryDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from JiziHistory where c = ? order by time desc", 1);
            // The char is bound by its UTF-16 code unit, widened to long, so it matches the
            // integer stored in column c.
            query.bindLong(1, c);
            RoomDatabase database = (RoomDatabase) dao.database;
            // Room throws here if this blocking read is called from inside a suspending
            // transaction.
            database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(database, query, false, null);
            ArrayList<JiziHistoryRecord> records;
            try {
                // Each lookup throws if the column is missing, so a schema mismatch fails here and
                // not later with a wrong index.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                int characterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "c");
                int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
                int logIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logId");
                int fontFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontFile");
                records = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    long time = cursor.getLong(timeIndex);
                    // Column c holds the code unit as an integer, so it is narrowed back to a
                    // char.
                    char character = (char) cursor.getInt(characterIndex);
                    String selected = cursor.isNull(selectedIndex) ? null : cursor.getString(selectedIndex);
                    int logId = cursor.getInt(logIdIndex);
                    String fontFile = cursor.isNull(fontFileIndex) ? null : cursor.getString(fontFileIndex);
                    records.add(new JiziHistoryRecord(id, time, character, selected, logId, fontFile));
                }
            } finally {
                // Runs even if a row fails to map, so the cursor is always closed and the query
                // object goes back to Room's pool.
                cursor.close();
                query.release();
            }

            // The cache takes the unsorted list. The sorted copy built below is returned only on
            // this first call.
            concurrentHashMap.put(Character.valueOf(c), records);
            // Sorts newest first. For example, times 9, 4 and 7 come out as 9, 7, 4. Every row has
            // the same c, so the character tie-break returns 0 and equal times keep their query
            // order.
            list = CollectionsKt.sortedWith(records, (a, b) -> {
                int comparisonResult = (a.time > b.time) ? -1 : ((a.time == b.time) ? 0 : 1);
                if (comparisonResult != 0) {
                    return comparisonResult;
                }
                return Character.compare(a.getCharacter(), b.getCharacter());
            });
        }
        return list;
    }

    /** findByCharacter in the static form the jizi screen calls: JiziHistoryDao.getHistory(c). */
    public static List<JiziHistoryRecord> getHistory(char c) {
        return INSTANCE.findByCharacter(c);
    }

    /** The jiziHistory.db database, for the DAO's update/delete/insert. */
    public static JiziHistoryDatabase database() {
        return (JiziHistoryDatabase) INSTANCE.getDatabase();
    }
}

/*
 * Reads and deletes SearchHistory rows in the Room database file "SearchHistory", which
 * createDatabase builds. Both methods reach the rows through the DAO returned by deviceInfo(),
 * using its database and deletion adapter directly. delete runs in a transaction. getAll maps
 * every row in one pass and closes the cursor when it is done.
 */
package app.calligraphy;

import android.content.Context;
import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galterel.shufa.App;
import com.galterel.shufa.data.AppDatabase;
import com.galterel.shufa.data.SearchHistory;

import appcontext.AppContextHolder;

import java.util.ArrayList;

public final class SearchHistoryDao extends LazyDatabaseHolder {
    public static final SearchHistoryDao INSTANCE = new SearchHistoryDao();

    @Override
    public final RoomDatabase createDatabase() {
        Context context = App.context;
        RoomDatabase databaseBuild = Room.databaseBuilder(AppContextHolder.getContext(), AppDatabase.class, "SearchHistory")
                .allowMainThreadQueries()
                .build();
        return (AppDatabase) databaseBuild;
    }

    public final void delete(SearchHistory log) {
        DeviceInfo dao = ((AppDatabase) getDatabase()).deviceInfo();
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        // The delete commits only if handle returns normally. If it throws, endTransaction runs
        // without setTransactionSuccessful and the change is rolled back.
        database.beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) dao.deletionAdapter).handle(log);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final ArrayList<SearchHistory> getAll() {
        DeviceInfo dao = ((AppDatabase) getDatabase()).deviceInfo();
        // There is no ORDER BY and no argument, so rows come back in whatever order SQLite returns
        // them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistory", 0);
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<SearchHistory> list;
        try {
            // The column names are capitalized as the table declares them. A name that differs
            // throws here.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Time");
            int deviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Device");
            int userIndex = CursorUtil.getColumnIndexOrThrow(cursor, "User");
            int searchLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SearchLine");
            int osVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OsVersion");
            int appVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AppVersion");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // ID is read as a non-null int. Every other column may be null and is mapped to a
                // null String.
                int id = cursor.getInt(idIndex);
                String time = cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex);
                String device = cursor.isNull(deviceIndex) ? null : cursor.getString(deviceIndex);
                String user = cursor.isNull(userIndex) ? null : cursor.getString(userIndex);
                String searchLine = cursor.isNull(searchLineIndex) ? null : cursor.getString(searchLineIndex);
                String osVersion = cursor.isNull(osVersionIndex) ? null : cursor.getString(osVersionIndex);
                String appVersion = cursor.isNull(appVersionIndex) ? null : cursor.getString(appVersionIndex);
                list.add(new SearchHistory(id, time, device, user, searchLine, osVersion, appVersion));
            }
        } finally {
            // Closed in finally, so a mapping error still releases the cursor and the pooled
            // query.
            cursor.close();
            query.release();
        }
        return list;
    }
}

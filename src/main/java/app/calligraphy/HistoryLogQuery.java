/*
 * Callable that runs a prepared Room query against the history database and maps each row into a
 * HistoryLog. call() reads the whole result into a list sized to the row count and closes the
 * cursor afterwards, so the same query can be run again by later calls. Both variant values take
 * the same path, so the variant only chooses between identical branches. The query is released
 * back to Room only in finalize, so it stays usable until this object is collected.
 */
package app.calligraphy;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galterel.shufa.data.HistoryLog;
import com.galterel.shufa.data.HistorySource;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class HistoryLogQuery implements Callable {
    /**
     * Chooses the switch branch in queryLogs, call and finalize; 0 and any other value behave the
     * same.
     */
    public final int variant;
    /**
     * Supplies the database handle and the sourceFromName conversion used for each row's page
     * column.
     */
    public final HistoryRequest historyRequest;
    /**
     * Kept across repeated calls with its bound arguments and released only in finalize.
     */
    public final RoomSQLiteQuery query;

    public HistoryLogQuery(HistoryRequest historyRequest, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.variant = i;
        this.historyRequest = historyRequest;
        this.query = roomSQLiteQuery;
    }

    public final ArrayList queryLogs() {
        switch (this.variant) {
            case 0:
                HistoryRequest historyRequest = this.historyRequest;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                // Runs on the calling thread with no cursor copy and no cancellation signal, so
                // the caller decides which thread does the work.
                Cursor query = DBUtil.query((RoomDatabase) historyRequest.database, roomSQLiteQuery, false, null);
                try {
                    // Column indexes are looked up once, before the loop. A missing column throws
                    // before any row is read, and the finally block still closes the cursor.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "text");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "time");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "page");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "extra");
                    // Presized to the row count; an empty result gives an empty list rather than
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        historyRequest.dateConverter();
                        // text and extra may be null, and a null time string is passed to toDate
                        // as null. page is read without a null check and converted through
                        // sourceFromName.
                        arrayList.add(new HistoryLog(
                                query.getInt(columnIndexOrThrow),
                                query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2),
                                DateConverter.toDate(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)),
                                HistoryRequest.sourceFromName(query.getString(columnIndexOrThrow4)),
                                query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)));
                    }
                    return arrayList;
                } finally {
                    // Closes the cursor both on normal return and when row mapping throws.
                    query.close();
                }
            // Any variant other than 0 repeats the case 0 path exactly.
            default:
                HistoryRequest historyRequest2 = this.historyRequest;
                RoomSQLiteQuery roomSQLiteQuery2 = this.query;
                Cursor query2 = DBUtil.query((RoomDatabase) historyRequest2.database, roomSQLiteQuery2, false, null);
                try {
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "text");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "time");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "page");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "extra");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        historyRequest2.dateConverter();
                        arrayList2.add(new HistoryLog(
                                query2.getInt(columnIndexOrThrow6),
                                query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7),
                                DateConverter.toDate(query2.isNull(columnIndexOrThrow8) ? null : query2.getString(columnIndexOrThrow8)),
                                HistoryRequest.sourceFromName(query2.getString(columnIndexOrThrow9)),
                                query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10)));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                }
        }
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                // Each call runs the query again, so the result reflects the database at the
                // moment of the call.
                return queryLogs();
            default:
                return queryLogs();
        }
    }

    @Override
    public final void finalize() {
        switch (this.variant) {
            case 0:
                // Runs when the collector finalizes this object; after release, the query object
                // goes back to Room and is not run again by this class.
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}

/*
 * Runs a Room query and maps each result row to a CollectionItem, with call() delegating to the
 * static read so the same mapping serves both the callable and direct callers. read closes its
 * cursor on every exit but never releases the query. The pooled query stays usable across repeated
 * calls and is released only in finalize.
 */
package app.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.calligraphy.DateConverter;
import app.calligraphy.OpenIdClient;

import com.galterel.shufa.data.CollectionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Query body of the CollectionItem DAO (OpenIdClient) for LiveData: re-run by the invalidation
 * tracker on every change of the table; the pooled query is released when the callable is
 * collected.
 */
public final class CollectionQueryCallable implements Callable<List<CollectionItem>> {
    public final OpenIdClient dao;
    public final RoomSQLiteQuery query;

    public CollectionQueryCallable(OpenIdClient dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<CollectionItem> call() {
        return read(dao, query);
    }

    /** Maps every row of the query's result to a CollectionItem; the query is not released. */
    public static List<CollectionItem> read(OpenIdClient dao, RoomSQLiteQuery query) {
        // No cancellation signal is passed, so the read cannot be cancelled once it has started.
        Cursor cursor = DBUtil.query((RoomDatabase) dao.getDatabase(), query, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int subTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
            int collectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionId");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            // The row count presizes the list; an empty result gives an empty list, not null.
            List<CollectionItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                OpenIdClient.getConverter(dao);
                // Only time, description and imageUrl are null-checked; title and subTitle are
                // passed exactly as getString returns them.
                list.add(new CollectionItem(
                        cursor.getInt(idIndex),
                        OpenIdClient.stringToType(cursor.getString(typeIndex)),
                        DateConverter.toDate(cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex)),
                        cursor.getString(titleIndex),
                        cursor.getString(subTitleIndex),
                        cursor.getInt(collectionIdIndex),
                        cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex),
                        cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex)));
            }
            return list;
        } finally {
            // The cursor is closed even when a conversion throws, while the query stays open for
            // the next run.
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Released only when the object is collected, so every earlier call() can still reuse the
        // same query.
        query.release();
    }
}

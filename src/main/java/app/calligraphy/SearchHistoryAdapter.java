/*
 * Room adapter for SearchHistory rows whose mode, fixed at construction, picks both the SQL text
 * and how a row's values are bound. Room calls createQuery for the statement and bind for each
 * entity. bind passes every entity to bindHistory, which binds the ID alone for a delete, or all
 * seven columns plus the WHERE ID for an update.
 */
package app.calligraphy;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galterel.shufa.data.SearchHistory;

/** Deletes (0) or updates (any other value) a SearchHistory row. */
public final class SearchHistoryAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Read by createQuery, bind and bindHistory; because it is final, the SQL and the bindings
     * stay in step.
     */
    public final int switching_field;

    public SearchHistoryAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.switching_field = i;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Both branches are the same; the mode is applied inside bindHistory.
        switch (this.switching_field) {
            case 0:
                bindHistory(supportSQLiteStatement, (SearchHistory) obj);
                return;
            default:
                bindHistory(supportSQLiteStatement, (SearchHistory) obj);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.switching_field) {
            case 0:
                return "DELETE FROM `SearchHistory` WHERE `ID` = ?";
            default:
                // OR ABORT makes a constraint conflict abort this statement. The ID appears in
                // both SET and WHERE, so the row keeps its id.
                return "UPDATE OR ABORT `SearchHistory` SET `ID` = ?,`Time` = ?,`Device` = ?,`User` = ?,`SearchLine` = ?,`OsVersion` = ?,`AppVersion` = ? WHERE `ID` = ?";
        }
    }

    public final void bindHistory(SupportSQLiteStatement supportSQLiteStatement, SearchHistory searchHistory) {
        switch (this.switching_field) {
            case 0:
                // Binding indexes are 1-based and must line up with the placeholders of
                // createQuery.
                supportSQLiteStatement.bindLong(1, searchHistory.getID());
                return;
            default:
                supportSQLiteStatement.bindLong(1, searchHistory.getID());
                // A null string is written as SQL NULL, which clears that column in the row.
                if (searchHistory.getTime() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, searchHistory.getTime());
                }
                if (searchHistory.getDevice() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, searchHistory.getDevice());
                }
                if (searchHistory.getUser() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, searchHistory.getUser());
                }
                if (searchHistory.getSearchLine() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, searchHistory.getSearchLine());
                }
                if (searchHistory.getOsVersion() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, searchHistory.getOsVersion());
                }
                if (searchHistory.getAppVersion() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, searchHistory.getAppVersion());
                }
                // Index 8 is the WHERE placeholder, and the same ID as index 1 selects the row, so
                // adding a column means moving this index.
                supportSQLiteStatement.bindLong(8, searchHistory.getID());
                return;
        }
    }
}

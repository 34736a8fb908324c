/*
 * Binds entity fields into Room insert statements for four tables, using one adapter class whose
 * kind picks the table: 0 for CollectionItem, 1 for HistoryLog, 2 for JiziHistoryRecord, and any
 * other value for SearchHistory. Room asks createQuery for the SQL and then calls bind for each
 * entity, so the placeholder positions bound in bind must follow the column order in the matching
 * query. The owner object supplies conversions for kinds 0 and 1 and is ignored by the others.
 */
package app.calligraphy;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galterel.shufa.data.CollectionItem;
import com.galterel.shufa.data.HistoryLog;
import com.galterel.shufa.data.SearchHistory;

import java.util.Date;

public final class EntityInserter extends EntityInsertionAdapter {
    /**
     * Fixed at construction, it selects both the query text and the binding branch, so one
     * instance only ever inserts one entity type.
     */
    public final int kind;
    /**
     * Must be an OpenIdClient for kind 0 and a HistoryRequest for kind 1, or the casts in bind
     * throw ClassCastException.
     */
    public final Object owner;

    public EntityInserter(Object owner, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        int i = this.kind;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                CollectionItem collectionItem = (CollectionItem) obj;
                // Position 1 is the id, and the query wraps it in nullif(?, 0), so an id of 0 is
                // inserted as NULL rather than 0.
                supportSQLiteStatement.bindLong(1, collectionItem.getId());
                if (collectionItem.getType() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    // The owner's OpenIdClient helper turns the type into text, and a null type is
                    // stored as NULL instead.
                    supportSQLiteStatement.bindString(2, OpenIdClient.typeToString((OpenIdClient) obj2, collectionItem.getType()));
                }
                DateConverter converter = OpenIdClient.getConverter((OpenIdClient) obj2);
                Date time = collectionItem.getTime();
                // Time has no null branch and is bound as the string that DateConverter.fromDate
                // produces.
                supportSQLiteStatement.bindString(3, DateConverter.fromDate(time));
                if (collectionItem.getTitle() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, collectionItem.getTitle());
                }
                if (collectionItem.getSubTitle() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, collectionItem.getSubTitle());
                }
                // collectionId has no null check and is bound as a long.
                supportSQLiteStatement.bindLong(6, collectionItem.getCollectionId());
                if (collectionItem.getDescription() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, collectionItem.getDescription());
                }
                if (collectionItem.getImageUrl() == null) {
                    supportSQLiteStatement.bindNull(8);
                    // Each branch returns after its last column, so control never falls into the
                    // next case.
                    return;
                } else {
                    supportSQLiteStatement.bindString(8, collectionItem.getImageUrl());
                    return;
                }
            case 1:
                HistoryLog historyLog = (HistoryLog) obj;
                supportSQLiteStatement.bindLong(1, historyLog.getId());
                if (historyLog.getText() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, historyLog.getText());
                }
                // For kind 1 the owner is a HistoryRequest, which converts a non-null page into
                // the name that is stored.
                HistoryRequest historyRequest = (HistoryRequest) obj2;
                DateConverter typeConverter2 = historyRequest.getTypeConverter2();
                Date time2 = historyLog.getTime();
                supportSQLiteStatement.bindString(3, DateConverter.fromDate(time2));
                if (historyLog.getPage() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, HistoryRequest.sourceToName(historyRequest, historyLog.getPage()));
                }
                if (historyLog.getExtra() == null) {
                    supportSQLiteStatement.bindNull(5);
                    return;
                } else {
                    supportSQLiteStatement.bindString(5, historyLog.getExtra());
                    return;
                }
            case 2:
                JiziHistoryRecord jiziHistoryRecord = (JiziHistoryRecord) obj;
                // JiziHistoryRecord fields are read directly, and its time is bound as a long, not
                // as a date string as in the first two kinds.
                supportSQLiteStatement.bindLong(1, jiziHistoryRecord.id);
                supportSQLiteStatement.bindLong(2, jiziHistoryRecord.time);
                // The record's kind field fills the column named c.
                supportSQLiteStatement.bindLong(3, jiziHistoryRecord.kind);
                String str = jiziHistoryRecord.selected;
                if (str == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str);
                }
                supportSQLiteStatement.bindLong(5, jiziHistoryRecord.logId);
                String str2 = jiziHistoryRecord.fontFile;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(6);
                    return;
                } else {
                    supportSQLiteStatement.bindString(6, str2);
                    return;
                }
            // Any kind other than 0, 1 or 2 lands here and treats the entity as a SearchHistory,
            // where every column after ID may be NULL.
            default:
                SearchHistory searchHistory = (SearchHistory) obj;
                supportSQLiteStatement.bindLong(1, searchHistory.getID());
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
                    return;
                } else {
                    supportSQLiteStatement.bindString(7, searchHistory.getAppVersion());
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // With ABORT, an insert whose key already exists fails and rolls back that
                // statement.
                return "INSERT OR ABORT INTO `CollectionItem` (`id`,`type`,`time`,`title`,`subTitle`,`collectionId`,`description`,`imageUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 1:
                // HistoryLog alone uses REPLACE, so a row with a conflicting key is deleted and
                // the new one is written in its place.
                return "INSERT OR REPLACE INTO `HistoryLog` (`id`,`text`,`time`,`page`,`extra`) VALUES (nullif(?, 0),?,?,?,?)";
            case 2:
                return "INSERT OR ABORT INTO `JiziHistory` (`id`,`time`,`c`,`selected`,`logId`,`fontFile`) VALUES (nullif(?, 0),?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `SearchHistory` (`ID`,`Time`,`Device`,`User`,`SearchLine`,`OsVersion`,`AppVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }
}

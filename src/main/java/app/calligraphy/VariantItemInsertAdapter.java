/*
 * Room insertion adapter that turns WordEntry objects into VariantItem rows. type chooses only the
 * conflict clause in createQuery: ABORT for 0, IGNORE otherwise. Binding is the same for both
 * types: utf8 and word are bound as nullable strings, and sections and examples are bound as JSON
 * text.
 */
package app.calligraphy;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VariantItemInsertAdapter extends EntityInsertionAdapter {
    // 0 inserts with OR ABORT, any other value with OR IGNORE
    public final int type;
    public final RoomDaoHolder owner;

    public VariantItemInsertAdapter(RoomDaoHolder roomDaoHolder, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.type = i;
        this.owner = roomDaoHolder;
    }

    /**
     * Positions 1 to 4 follow the column list in createQuery, so sections is stored in tw and
     * examples is stored in kr.
     */
    public final void bindValues(SupportSQLiteStatement supportSQLiteStatement, WordEntry wordEntry) {
        switch (this.type) {
            case 0:
                String str = wordEntry.utf8;
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
                String str2 = wordEntry.word;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str2);
                }
                // The returned converter is not used. The call only makes the holder fetch and
                // cache it, and toJson is called statically.
                this.owner.getConverter();
                supportSQLiteStatement.bindString(3, JsonSerializer.toJson(wordEntry.sections));
                this.owner.getConverter();
                supportSQLiteStatement.bindString(4, JsonSerializer.toJson(wordEntry.examples));
                break;
            default:
                String str3 = wordEntry.utf8;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str3);
                }
                String str4 = wordEntry.word;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str4);
                }
                this.owner.getConverter();
                supportSQLiteStatement.bindString(3, JsonSerializer.toJson(wordEntry.sections));
                this.owner.getConverter();
                supportSQLiteStatement.bindString(4, JsonSerializer.toJson(wordEntry.examples));
                break;
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        switch (this.type) {
            case 0:
                bindValues(supportSQLiteStatement, (WordEntry) entity);
                return;
            default:
                bindValues(supportSQLiteStatement, (WordEntry) entity);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "INSERT OR ABORT INTO `VariantItem` (`utf8`,`word`,`tw`,`kr`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `VariantItem` (`utf8`,`word`,`tw`,`kr`) VALUES (?,?,?,?)";
        }
    }
}

/*
 * Room statement adapter for the CollectionItem table, serving one of two statements chosen by the
 * variant passed in. createQuery supplies the SQL, and bind fills its placeholders from one
 * CollectionItem through bindValues. The placeholder numbers in bindValues must therefore follow
 * the order of the question marks in createQuery. The OpenIdClient supplies the text form of the
 * item type and the date converter for the time column.
 */
package app.calligraphy;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galterel.shufa.data.CollectionItem;

import java.util.Date;

/* Variant 0 deletes a CollectionItem by id; any other variant updates all of its columns. */
public final class CollectionItemUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * Fixed at construction: 0 selects the delete statement and any other value the update, in
     * both createQuery and bindValues.
     */
    public final int variant;

    /**
     * Source of the type-to-text mapping and the date converter; only the update branch reads it.
     */
    public final OpenIdClient client;

    public CollectionItemUpdateAdapter(OpenIdClient openIdClient, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
        this.client = openIdClient;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Both branches make the same cast and call, because bindValues checks the variant again
        // itself. An object that is not a CollectionItem fails the cast with ClassCastException.
        switch (this.variant) {
            case 0:
                bindValues(supportSQLiteStatement, (CollectionItem) obj);
                return;
            default:
                bindValues(supportSQLiteStatement, (CollectionItem) obj);
                return;
        }
    }

    public final void bindValues(SupportSQLiteStatement supportSQLiteStatement, CollectionItem collectionItem) {
        Date date;
        switch (this.variant) {
            case 0:
                // The delete statement has a single placeholder, the id in its WHERE clause.
                supportSQLiteStatement.bindLong(1, collectionItem.getId());
                return;
            default:
                // Position 1 is the id in the SET list. Position 9 below binds the same getId()
                // value for the WHERE clause.
                supportSQLiteStatement.bindLong(1, collectionItem.getId());
                WorkFilter type = collectionItem.getType();
                OpenIdClient openIdClient = this.client;
                // A null type is stored as SQL NULL; otherwise the client turns it into its stored
                // text.
                if (type == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, OpenIdClient.typeToString(openIdClient, collectionItem.getType()));
                }
                DateConverter dateConverter = OpenIdClient.getConverter(openIdClient);
                date = collectionItem.getTime();
                // getClass() throws NullPointerException here if the client returned no converter,
                // before any date is formatted.
                dateConverter.getClass();
                // Unlike the text columns, time has no null branch: its formatted string is bound
                // as is.
                supportSQLiteStatement.bindString(3, DateConverter.formatDate(date));
                String title = collectionItem.getTitle();
                if (title == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, title);
                }
                String subTitle = collectionItem.getSubTitle();
                if (subTitle == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, subTitle);
                }
                // collectionId is a primitive long, so it is bound with no null check.
                supportSQLiteStatement.bindLong(6, collectionItem.getCollectionId());
                String description = collectionItem.getDescription();
                if (description == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, description);
                }
                String imageUrl = collectionItem.getImageUrl();
                if (imageUrl == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, imageUrl);
                }
                // Because positions 1 and 9 both come from getId(), the update never changes the
                // key. For example, id 7 binds 7 at both positions and rewrites only the other
                // seven columns of row 7.
                supportSQLiteStatement.bindLong(9, collectionItem.getId());
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Its one placeholder is filled at position 1 by bindValues.
                return "DELETE FROM `CollectionItem` WHERE `id` = ?";
            default:
                // UPDATE OR ABORT aborts the statement on a constraint conflict. The nine
                // placeholders are the eight SET columns in order, then the WHERE id.
                return "UPDATE OR ABORT `CollectionItem` SET `id` = ?,`type` = ?,`time` = ?,`title` = ?,`subTitle` = ?,`collectionId` = ?,`description` = ?,`imageUrl` = ? WHERE `id` = ?";
        }
    }
}

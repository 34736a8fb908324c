/*
 * Writes JiziHistory rows: insert goes through the EntityInserter adapter, while update and delete
 * use the two anonymous adapters built here, both keyed by id. Each write runs in its own
 * transaction on database; update and delete share the handle helper.
 */
package app.calligraphy;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation of JiziHistoryDatabase (returned by jiziHistoryDao() and historyDao()).
 * The lookup by character runs in JiziHistoryDao.findByCharacter on {@link #database}.
 */
public final class JiziHistoryRecordDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<JiziHistoryRecord> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<JiziHistoryRecord> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<JiziHistoryRecord> updateAdapter;

    @SuppressWarnings("unchecked")
    public JiziHistoryRecordDao(RoomDatabase database) {
        this.database = database;
        // EntityInserter kind 2 writes JiziHistory rows.
        this.insertionAdapter = new EntityInserter(this, database, 2);
        // Deletes by primary key alone, so only the record's id matters.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<JiziHistoryRecord>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `JiziHistory` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, JiziHistoryRecord entity) {
                statement.bindLong(1, entity.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<JiziHistoryRecord>(database) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT makes a constraint violation fail the statement; the exception
                // then leaves the transaction unmarked, and it rolls back.
                return "UPDATE OR ABORT `JiziHistory` SET `id` = ?,`time` = ?,`c` = ?,`selected` = ?,`logId` = ?,`fontFile` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, JiziHistoryRecord entity) {
                // Positions 1 to 6 follow the SET column order, with kind going into column c, and
                // position 7 binds id again for the WHERE clause, so the row keeps its id.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.time);
                statement.bindLong(3, entity.kind);
                // bindString gets no null check here, so selected and fontFile are expected to be
                // non-null.
                statement.bindString(4, entity.selected);
                statement.bindLong(5, entity.logId);
                statement.bindString(6, entity.fontFile);
                statement.bindLong(7, entity.id);
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /** Inserts the record (an id of 0 gets a new id) and returns its row id. */
    public final long insert(JiziHistoryRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertionAdapter.insertAndReturnId(record);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    public final void update(JiziHistoryRecord record) {
        handle(updateAdapter, record);
    }

    public final void delete(JiziHistoryRecord record) {
        handle(deletionAdapter, record);
    }

    /**
     * Shared by update and delete. The adapter's returned row count is dropped, so a record with
     * no matching id changes nothing and reports nothing.
     */
    private void handle(EntityDeletionOrUpdateAdapter<JiziHistoryRecord> adapter, JiziHistoryRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            adapter.handle(record);
            // Only reached when the adapter returns normally; otherwise endTransaction rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}

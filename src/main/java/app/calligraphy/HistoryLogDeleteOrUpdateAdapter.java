/*
 * Binds HistoryLog entities to one of two Room statements chosen by kind: a delete by id or a
 * full-row update keyed on id. createQuery and bind use the same kind, so the placeholder counts
 * agree: one for delete and six for update.
 */
package app.calligraphy;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galterel.shufa.data.HistoryLog;

public final class HistoryLogDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<HistoryLog> {
   // 0 deletes by id, any other value updates the row.
   public final int kind;
   public final HistoryRequest dao;

   public HistoryLogDeleteOrUpdateAdapter(HistoryRequest dao, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.dao = dao;
   }

   public final void bind(SupportSQLiteStatement statement, HistoryLog log) {
      switch (this.kind) {
         case 0:
            statement.bindLong(1, log.getId());
            break;
         default:
            // The id fills both the SET id and the WHERE id placeholders, so a log with id 7
            // updates the row keyed 7 and leaves it keyed 7. Text, page and extra bind NULL when
            // absent.
            statement.bindLong(1, log.getId());
            if (log.getText() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, log.getText());
            }

            // Time has no null branch and is stored as the string from the dao's type converter;
            // page is stored as the name from HistoryRequest.sourceToName.
            statement.bindString(3, this.dao.getTypeConverter().fromDate(log.getTime()));
            if (log.getPage() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, HistoryRequest.sourceToName(this.dao, log.getPage()));
            }

            if (log.getExtra() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, log.getExtra());
            }

            statement.bindLong(6, log.getId());
      }

   }

   public final String createQuery() {
      switch (this.kind) {
         case 0:
            return "DELETE FROM `HistoryLog` WHERE `id` = ?";
         default:
            return "UPDATE OR ABORT `HistoryLog` SET `id` = ?,`text` = ?,`time` = ?,`page` = ?,`extra` = ? WHERE `id` = ?";
      }
   }
}

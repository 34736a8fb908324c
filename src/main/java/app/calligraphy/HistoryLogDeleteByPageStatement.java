/*
 * Holds a reusable Room statement that deletes every HistoryLog row whose page equals its single
 * bound parameter; the caller binds that value before running it.
 */
package app.calligraphy;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistoryLogDeleteByPageStatement extends SharedSQLiteStatement {
   public String createQuery() {
      return "delete from HistoryLog where page = ?";
   }

   protected HistoryLogDeleteByPageStatement() {
      super(null);
   }

   public HistoryLogDeleteByPageStatement(RoomDatabase database) {
      super(database);
   }
}

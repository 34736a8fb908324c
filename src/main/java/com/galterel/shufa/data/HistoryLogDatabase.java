package com.galterel.shufa.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.calligraphy.DateConverter;
import app.calligraphy.HistoryRequest;

/**
 * Room database history.db with the HistoryLog table (browse and search history of every page).
 * Its DAO is HistoryRequest (kind 0).
 */
@TypeConverters({DateConverter.class})
@Database(
    entities = {HistoryLog.class},
    version = 1,
    exportSchema = false
)
public abstract class HistoryLogDatabase extends RoomDatabase {
   public abstract HistoryRequest historyDao();

   /** The same DAO under the name DataFactory uses. */
   public HistoryRequest historyLogDao() {
      return historyDao();
   }
}

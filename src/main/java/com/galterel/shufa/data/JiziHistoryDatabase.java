package com.galterel.shufa.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.calligraphy.JiziHistoryRecord;
import app.calligraphy.JiziHistoryRecordDao;

/**
 * Room database jiziHistory.db with the JiziHistory table: the singles a user picked per character when assembling text (集字).
 */
@Database(
    entities = {JiziHistoryRecord.class},
    version = 1,
    exportSchema = false
)
public abstract class JiziHistoryDatabase extends RoomDatabase {
   public abstract JiziHistoryRecordDao jiziHistoryDao();

   /** The same DAO under the name JiziViewModel uses. */
   public JiziHistoryRecordDao historyDao() {
      return jiziHistoryDao();
   }
}

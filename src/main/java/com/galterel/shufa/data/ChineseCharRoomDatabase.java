/*
 * Room database declaration for the ChineseChar table at schema version 1; its one DAO has type
 * OpenCvHelper, reachable as openCvHelper() or through chineseCharDao(), which just delegates.
 */
package com.galterel.shufa.data;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.calligraphy.OpenCvHelper;

@StabilityInferred(parameters = 1)
@Database(
    entities = {ChineseChar.class},
    version = 1,
    exportSchema = false
)
public abstract class ChineseCharRoomDatabase extends RoomDatabase {
   public abstract OpenCvHelper openCvHelper();

   /** The ChineseChar DAO under the name DataFactory uses. */
   public OpenCvHelper chineseCharDao() {
      return openCvHelper();
   }
}

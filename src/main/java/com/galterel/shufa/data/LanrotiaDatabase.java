/*
 * Room database declaration over four entity tables (LanrotiaImage, LanrotiaWork, LanrotiaSingle,
 * Calligrapher) at schema version 1, with one BeitieDao reachable as lanrotiaDao() or through
 * lanrotiaImageDao(), which delegates.
 */
package com.galterel.shufa.data;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import core.BeitieDao;
import app.calligraphy.Calligrapher;

@StabilityInferred(parameters = 1)
@Database(
    entities = {LanrotiaImage.class, LanrotiaWork.class, LanrotiaSingle.class, Calligrapher.class},
    version = 1,
    exportSchema = false
)
public abstract class LanrotiaDatabase extends RoomDatabase {
   public abstract BeitieDao lanrotiaDao();

   /** The same DAO under the name the image lookups use. */
   public BeitieDao lanrotiaImageDao() {
      return lanrotiaDao();
   }
}

/*
 * Room database declaration for the SearchHistory table at schema version 1, whose one DAO has
 * type DeviceInfo.
 */
package com.galterel.shufa.data;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.calligraphy.DeviceInfo;

@StabilityInferred(parameters = 1)
@Database(
    entities = {SearchHistory.class},
    version = 1,
    exportSchema = false
)
public abstract class AppDatabase extends RoomDatabase {
   public abstract DeviceInfo deviceInfo();
}

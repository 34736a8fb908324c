package com.galterel.shufa.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.calligraphy.JsonSerializer;
import app.calligraphy.RoomDaoHolder;
import app.calligraphy.WordEntry;

/**
 * Room database variants.db (prepopulated variant-character dictionary) with the VariantItem table; its DAO is RoomDaoHolder and tw/kr are JSON string lists.
 */
@TypeConverters({JsonSerializer.class})
@Database(
    entities = {WordEntry.class},
    version = 1,
    exportSchema = false
)
public abstract class VariantRoomDatabase extends RoomDatabase {
   public abstract RoomDaoHolder getVariantDao();
}

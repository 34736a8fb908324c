package com.galterel.shufa.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.calligraphy.KangxiCharacter;
import app.calligraphy.KangxiDao;

/**
 * Room database kxzd.db (prepopulated Kangxi dictionary) with the Kangxizidian table; rows are read as KangxiCharacter.
 */
@Database(
    entities = {KangxiCharacter.class},
    version = 1,
    exportSchema = false
)
public abstract class KangxiDatabase extends RoomDatabase {
   public abstract KangxiDao kangxiDao();
}

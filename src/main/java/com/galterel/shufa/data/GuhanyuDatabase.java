package com.galterel.shufa.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.calligraphy.GuhanyuDao;
import app.calligraphy.GuhanyuZiMeaningConverter;

/**
 * Room database ghy.db (prepopulated dictionary of common classical Chinese characters) with the Guhanyu table; `contents` is a JSON list of GuhanyuZiMeaning.
 */
@TypeConverters({GuhanyuZiMeaningConverter.class})
@Database(
    entities = {Guhanyu.class},
    version = 1,
    exportSchema = false
)
public abstract class GuhanyuDatabase extends RoomDatabase {
   public abstract GuhanyuDao guhanyuDao();
}

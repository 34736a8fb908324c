/*
 * Room database declaration for the CollectionItem table at schema version 1, with DateConverter
 * registered for column conversions; its DAO has type OpenIdClient, and collectionDao() simply
 * returns openIdClient().
 */
package com.galterel.shufa.data;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.calligraphy.DateConverter;
import app.calligraphy.OpenIdClient;

@StabilityInferred(parameters = 1)
@TypeConverters({DateConverter.class})
@Database(
    entities = {CollectionItem.class},
    version = 1,
    exportSchema = false
)
public abstract class CollectionRoomDatabase extends RoomDatabase {
   public abstract OpenIdClient openIdClient();

   /** The CollectionItem DAO under the name the repository and DataFactory use. */
   public OpenIdClient collectionDao() {
      return openIdClient();
   }
}

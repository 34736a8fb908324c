/*
 * Holder whose fields depend on the constructor used. With a Context, host is that context and
 * abortInserter is a main-thread Handler. With a RoomDatabase, host is the database and the two
 * fields hold ABORT and IGNORE insert adapters for VariantItem.
 */
package app.calligraphy;

import android.content.Context;
import android.os.Handler;

import androidx.room.RoomDatabase;

public final class RoomDaoHolder {
    public final Object host;
    public Object converter;
    public final Object abortInserter;
    public Object ignoreInserter;

    public RoomDaoHolder(Context db) {
        this.host = db;
        this.abortInserter = new Handler(db.getMainLooper());
    }

    /**
     * Fetches the JsonSerializer from Room once and caches it. Synchronized so concurrent first
     * calls store one instance. Only valid when the holder was built with a RoomDatabase, because
     * otherwise the cast of host throws.
     */
    public final synchronized JsonSerializer getConverter() {
        if (this.converter == null) {
            JsonSerializer converter = ((RoomDatabase) this.host).getTypeConverter(JsonSerializer.class);
            this.converter = converter;
        }
        return (JsonSerializer) this.converter;
    }

    public RoomDaoHolder(RoomDatabase database) {
        this.host = database;
        this.abortInserter = new VariantItemInsertAdapter(this, database, 0);
        this.ignoreInserter = new VariantItemInsertAdapter(this, database, 1);
    }

    /** DAO mode: the variants database, for Kotlin callers reading `dao.db`. */
    public final RoomDatabase getDb() {
        return (RoomDatabase) this.host;
    }
}

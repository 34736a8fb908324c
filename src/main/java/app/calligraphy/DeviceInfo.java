/*
 * Holds either a SearchHistory DAO or a device-name record, depending on which constructor ran;
 * the fields of the other role stay null. In DAO mode, insert, delete and update each wrap one
 * adapter call in its own transaction on database, while getName serves the device-name mode.
 */
package app.calligraphy;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.galterel.shufa.data.SearchHistory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * Serves two roles, chosen by constructor: the Room DAO implementation for the SearchHistory table
 * of AppDatabase (returned by AppDatabase.deviceInfo(); SearchHistoryDao runs its queries on
 * {@link #database}), and a device-name record (manufacturer, market name, codename, model) as
 * PaymentUtils.getDeviceInfo builds it.
 */
public final class DeviceInfo {
    /**
     * Set only by the RoomDatabase constructor; insert, delete and update need that constructor,
     * since they use this field and the three adapters without checking them.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SearchHistory> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<SearchHistory> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<SearchHistory> updateAdapter;
    /** Device-name mode only. */
    public final String manufacturer;
    public final String marketName;
    public final String codename;
    public final String model;

    @SuppressWarnings("unchecked")
    public DeviceInfo(RoomDatabase database) {
        this.database = database;
        // EntityInserter's default kind writes SearchHistory rows.
        this.insertionAdapter = new EntityInserter(null, database, 3);
        // Going by the fields they fill, kind 0 serves as the delete adapter and kind 1 as the
        // update adapter.
        this.deletionAdapter = new SearchHistoryAdapter(database, 0);
        this.updateAdapter = new SearchHistoryAdapter(database, 1);
        this.manufacturer = null;
        this.marketName = null;
        this.codename = null;
        this.model = null;
    }

    /** Device-name mode. */
    public DeviceInfo(String manufacturer, String marketName, String codename, String model) {
        this.database = null;
        this.insertionAdapter = null;
        this.deletionAdapter = null;
        this.updateAdapter = null;
        this.manufacturer = manufacturer;
        this.marketName = marketName;
        this.codename = codename;
        this.model = model;
    }

    /** Device-name mode, from the JSON object PaymentUtils caches. */
    public DeviceInfo(JSONObject json) throws JSONException {
        // optString with a null fallback leaves a field null when its key is missing from the
        // cached JSON.
        this(json.optString("manufacturer", null), json.optString("market_name", null), json.optString("codename", null), json.optString("model", null));
    }

    /** The market name, else the model name. */
    public final String getName() {
        // An empty market name counts as absent: marketName "" with model "X" gives "X"; the
        // result is null when both are missing.
        return marketName != null && !marketName.isEmpty() ? marketName : model;
    }

    /**
     * No provided type converters are needed for this table.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the row id that insertAndReturnId reports for the new row.
     */
    public final long insert(SearchHistory history) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertionAdapter.insertAndReturnId(history);
            // Marked successful only after the adapter returns, so an exception from it makes
            // endTransaction roll the write back.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    public final void delete(SearchHistory history) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handle(history);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void update(SearchHistory history) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(history);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}

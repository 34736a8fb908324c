/*
 * One class fills three roles, fixed by the constructor, and its fields change meaning with the
 * role, so each method works only on objects of its own kind. For HistoryLog storage, insert,
 * update and delete each make one adapter call inside a transaction. Page queries bind a page name
 * into a pooled RoomSQLiteQuery, and the type converter is fetched from the database once and
 * cached in headers. The static converters map HistorySource to and from its constant names. For
 * HTTP requests, toString renders the method, url, headers and tags, and cacheControl parses the
 * headers lazily into the cacheControl field.
 */
package app.calligraphy;

import android.content.Context;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.galterel.shufa.data.HistoryLog;
import com.galterel.shufa.data.HistorySource;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

/**
 * Holds one of three kinds of objects, chosen by {@link #kind}:
 * 0 - HistoryLog data access: url holds the database, method the insertion adapter,
 *     body and tags the delete/update adapters, cacheControl a shared statement and
 *     headers the cached type converter;
 * 1 - a context (url) together with a string setting (method);
 * 2 - an HTTP request.
 */
public final class HistoryRequest {
    /**
     * 0, 1 or 2, set by the constructor that built the object; toString switches on it.
     */
    public final int kind;
    public final Object url;
    public final Object method;
    public Object body;
    public Object tags;
    public Object cacheControl;
    public Object headers;
    /** Kind 0 only: the history database and the "delete by page" statement. */
    public RoomDatabase database;
    /**
     * Points to the same statement object as cacheControl.
     */
    public SharedSQLiteStatement clearStatement;

    public HistoryRequest(Context context, String value) {
        kind = 1;
        this.url = context;
        // The string is kept in a Ref.ObjectRef, a mutable holder whose element can be replaced
        // later.
        method = new Ref.ObjectRef();
        ((Ref.ObjectRef) method).element = value;
    }

    /**
     * Exact, case-sensitive match on the constant name; for example, "Dict" gives
     * HistorySource.Dict. Null maps to null, and any other string throws IllegalArgumentException.
     */
    public static HistorySource stringToHistorySource(String s) {
        if (s == null) {
            return null;
        }
        switch (s) {
            case "Kangxi":
                return HistorySource.Kangxi;
            case "Recognize":
                return HistorySource.Recognize;
            case "Calligrapher":
                return HistorySource.Calligrapher;
            case "SearchLanrotia":
                return HistorySource.SearchLanrotia;
            case "Dict":
                return HistorySource.Dict;
            case "Jizi":
                return HistorySource.Jizi;
            case "JianFan":
                return HistorySource.JianFan;
            case "BrowseLanrotia":
                return HistorySource.BrowseLanrotia;
            case "Unknown":
                return HistorySource.Unknown;
            case "Variant":
                return HistorySource.Variant;
            case "Guhanyu":
                return HistorySource.Guhanyu;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(s));
        }
    }

    /**
     * Reverse of stringToHistorySource: each constant maps to its own name and null maps to null.
     * A constant not listed in the switch throws IllegalArgumentException.
     */
    public static String historySourceToString(HistoryRequest request, HistorySource source) {
        if (source == null) {
            return null;
        }
        switch (source) {
            case SearchLanrotia:
                return "SearchLanrotia";
            case BrowseLanrotia:
                return "BrowseLanrotia";
            case Calligrapher:
                return "Calligrapher";
            case Dict:
                return "Dict";
            case Variant:
                return "Variant";
            case Kangxi:
                return "Kangxi";
            case Guhanyu:
                return "Guhanyu";
            case Recognize:
                return "Recognize";
            case JianFan:
                return "JianFan";
            case Unknown:
                return "Unknown";
            case Jizi:
                return "Jizi";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + source);
        }
    }

    /**
     * Asks the database for its registered DateConverter on the first call and keeps it in
     * headers. The method is synchronized so that concurrent first calls share one lookup and see
     * the cached value.
     */
    public final synchronized DateConverter dateConverter() {
        if (headers == null) {
            headers = ((RoomDatabase) url).getTypeConverter(DateConverter.class);
        }
        return (DateConverter) headers;
    }

    /** Parses the cache control from the headers once and caches it. */
    public final CacheControl cacheControl() {
        // Kind 2 only: in kind 0 this field holds the shared statement, so the cast would fail.
        CacheControl result = (CacheControl) this.cacheControl;
        if (result == null) {
            result = CacheControl.parse((Headers) headers);
            this.cacheControl = result;
        }
        return result;
    }

    public final void delete(HistoryLog log) {
        // Kind 0: body is the delete adapter, and the transaction is committed only if handle
        // returns normally.
        RoomDatabase database = (RoomDatabase) url;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) body).handle(log);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 2: {
                StringBuilder sb = new StringBuilder();
                sb.append("Request{method=");
                sb.append(this.method);
                sb.append(", url=");
                sb.append(this.url);
                // The headers section is left out when there are none. Within it, a comma goes
                // before every pair after the first, as in "headers=[Accept:x, Host:y]".
                if (((Headers) this.headers).size() != 0) {
                    sb.append(", headers=[");
                    int i = 0;
                    for (Object obj : (Headers) this.headers) {
                        int i2 = i + 1;
                        // Guards the running index against int overflow while the header pairs are
                        // counted.
                        if (i < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                        }
                        Pair pair = (Pair) obj;
                        String str = (String) pair.getFirst();
                        String str2 = (String) pair.getSecond();
                        if (i > 0) {
                            sb.append(", ");
                        }
                        sb.append(str);
                        sb.append(':');
                        sb.append(str2);
                        i = i2;
                    }
                    sb.append(']');
                }
                // Tags are appended only when the map is non-empty, so a request without tags
                // prints as "Request{method=GET, url=...}".
                Map map = (Map) this.tags;
                if (!map.isEmpty()) {
                    sb.append(", tags=");
                    sb.append(map);
                }
                sb.append('}');
                String sb2 = sb.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
                return sb2;
            }
            default:
                // Kinds 0 and 1 use Object's default representation.
                return super.toString();
        }
    }

    public HistoryRequest(RoomDatabase roomDatabase) {
        kind = 0;
        this.url = roomDatabase;
        // Mode 1 for the inserter, and modes 0 and 1 for the two delete/update adapters; body
        // serves delete and tags serves update.
        method = new EntityInserter(this, roomDatabase, 1);
        body = new HistoryLogDeleteOrUpdateAdapter(this, roomDatabase, 0);
        tags = new HistoryLogDeleteOrUpdateAdapter(this, roomDatabase, 1);
        cacheControl = new HistoryLogDeleteByPageStatement(roomDatabase);
        // The same database and clear-by-page statement under the names the callers read.
        database = roomDatabase;
        clearStatement = (SharedSQLiteStatement) cacheControl;
    }

    public HistoryRequest(HttpUrl requestUrl, String str, Headers headers, RequestBody requestBody, Map map) {
        kind = 2;
        // method must be non-null; url, headers, body and tags are stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "method");
        this.url = requestUrl;
        this.method = str;
        this.headers = headers;
        this.body = requestBody;
        this.tags = map;
    }

    /** Kind 0: stringToHistorySource under the name the query bodies use. */
    public static HistorySource sourceFromName(String s) {
        return stringToHistorySource(s);
    }

    /** Kind 0: historySourceToString under the name the adapters use. */
    public static String sourceToName(HistoryRequest request, HistorySource source) {
        return historySourceToString(request, source);
    }

    /** Kind 0: dateConverter under the names the adapters use. */
    public final DateConverter getTypeConverter() {
        return dateConverter();
    }

    public final DateConverter getTypeConverter2() {
        return dateConverter();
    }

    /** Kind 0: inserts the log (an id of 0 gets a new id) and returns its row id. */
    public final long insert(HistoryLog log) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returning inside try still runs endTransaction, and the commit mark is set first, so
            // the insert is kept.
            long id = ((EntityInsertionAdapter) method).insertAndReturnId(log);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /** Kind 0: rewrites every column of the row with the log's id. */
    public final void update(HistoryLog log) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) tags).handle(log);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Kind 0: the logs of one page (a HistorySource name), newest first. */
    public final List<HistoryLog> queryLogsByPage(String page) {
        database.assertNotSuspendingTransaction();
        // The query body releases its pooled query itself (in finalize), so it is not released here.
        return new HistoryLogQuery(this, pageQuery(page), 0).queryLogs();
    }

    /** Kind 0: the logs of one page as LiveData, re-queried whenever HistoryLog changes. */
    public final LiveData<List<HistoryLog>> queryLiveLogsByPage(String page) {
        // inTransaction is false, so the query runs outside a transaction each time the HistoryLog
        // table is invalidated; each call builds a new bound query.
        return database.getInvalidationTracker().createLiveData(new String[]{"HistoryLog"}, false, new HistoryLogQuery(this, pageQuery(page), 0));
    }

    private static RoomSQLiteQuery pageQuery(String page) {
        // Taken from Room's shared query pool with one argument slot.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from HistoryLog where page = ? order by time desc", 1);
        if (page == null) {
            // A null page binds SQL NULL, which "page = ?" never matches, so the result is empty.
            query.bindNull(1);
        } else {
            query.bindString(1, page);
        }
        return query;
    }
}

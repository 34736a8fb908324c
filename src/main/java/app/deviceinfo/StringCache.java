/*
 * A static, process-wide map from string keys to CacheEntry records. put stamps an entry with the
 * current time and its lifetime, and get checks that stamp and evicts stale entries when they are
 * read.
 */
package app.deviceinfo;

import java.util.concurrent.ConcurrentHashMap;

/* In-memory string cache whose entries expire one day after they were stored. */
public abstract class StringCache {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static String get(String str) {
        ConcurrentHashMap concurrentHashMap = cache;
        if (concurrentHashMap != null) {
            CacheEntry cacheEntry = (CacheEntry) concurrentHashMap.get(str);
            if (cacheEntry == null) {
                return null;
            }
            long timestamp = cacheEntry.timestamp;
            long ttl = cacheEntry.ttl;
            // An entry is valid while its age is below ttl. If it was stored at t, a read at t +
            // 86,399,999 ms hits and a read at t + 86,400,000 ms misses.
            if (System.currentTimeMillis() - timestamp < ttl) {
                String value = cacheEntry.value;
                if (value != null) {
                    return value;
                }
            }
            // Expired entries and null values are removed here, so later reads miss at once.
            concurrentHashMap.remove(str);
        }
        return null;
    }

    public static void put(String str, String str2) {
        // Null is stored as the empty string, so get returns "" for that key, not null.
        if (str2 == null) {
            str2 = "";
        }
        ConcurrentHashMap concurrentHashMap = cache;
        // An existing entry is reused, and its value and timer are refreshed from now.
        CacheEntry cacheEntry = (CacheEntry) concurrentHashMap.get(str);
        if (cacheEntry == null) {
            cacheEntry = new CacheEntry();
        }
        cacheEntry.value = str2;
        // 86,400,000 ms is 24 × 60 × 60 × 1000.
        cacheEntry.ttl = 86400000L;
        cacheEntry.timestamp = System.currentTimeMillis();
        concurrentHashMap.put(str, cacheEntry);
    }
}

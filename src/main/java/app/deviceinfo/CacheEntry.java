/*
 * One cached string, with its store time and lifetime in milliseconds.
 */
package app.deviceinfo;

public final class CacheEntry {

    public String value;

    public long timestamp;

    public long ttl;
}

/*
 * Holds a date pattern and locale, works out flags about the pattern once in the constructor, and
 * lazily builds a DateFormatter for it. The keywords iso8601, millis and unixtime each set their
 * own flag and never get a formatter; any other non-null text is scanned for day and hour letters.
 * getFormatter and ensureFormatter share the public cachedFormatter field: getFormatter fills it
 * once, while ensureFormatter rebuilds it on every call when a locale is set.
 */
package app.datetime;

import java.util.Locale;

import y.DateFormatter;

public abstract class DateFormatSpec {
    public DateFormatter cachedFormatter;
    public final String pattern;
    public final Locale locale;

    public final boolean isMillis;
    public final boolean isIso8601;
    public final boolean isUnixTime;
    public final boolean hasTimeOfDay;
    public final boolean isFullDateTime;
    public final boolean isDateHourMinute;
    public final boolean isCompactPattern;
    public final boolean hasDayField;

    public DateFormatSpec(String pattern, Locale locale) {
        // The flags below test the argument as passed, while both formatter methods use this
        // stored copy, where each "aa" run is collapsed (for example "hh:mm aa" becomes "hh:mm
        // a").
        this.pattern = (pattern != null) ? pattern.replaceAll("aa", "a") : pattern;
        this.locale = locale;
        isFullDateTime = "yyyy-MM-dd HH:mm:ss".equals(pattern);
        isDateHourMinute = "yyyy-MM-dd HH:mm".equals(pattern);
        boolean millis = false;
        boolean iso8601 = false;
        boolean unixTime = false;
        boolean timeComponent = false;
        boolean dayToken = false;
        if (pattern != null) {
            switch (pattern) {
                case "iso8601":
                    iso8601 = true;
                    break;
                case "millis":
                    millis = true;
                    break;
                case "unixtime":
                    unixTime = true;
                    break;
                default:
                    // calendar-style pattern
                    dayToken = pattern.indexOf('d') != -1;
                    // Both checks are plain character searches over the whole string, so
                    // "yyyy-MM-dd HH:mm:ss" sets hasDayField and hasTimeOfDay as well as
                    // isFullDateTime.
                    boolean hasHour = pattern.indexOf('H') != -1
                            || pattern.indexOf('h') != -1
                            || pattern.indexOf('K') != -1
                            || pattern.indexOf('k') != -1;
                    timeComponent = hasHour;
                    break;
            }
        }
        this.isMillis = millis;
        this.isIso8601 = iso8601;
        this.isUnixTime = unixTime;
        this.hasTimeOfDay = timeComponent;
        this.hasDayField = dayToken;
        this.isCompactPattern = "yyyyMMddHHmmssSSSZ".equals(pattern);
    }

    public final DateFormatter getFormatter() {
        if (cachedFormatter == null) {
            // A null pattern or a keyword pattern gives null, and the null is not cached, so this
            // check runs again on each call.
            if (pattern != null && !isMillis && !isIso8601 && !isUnixTime) {
                cachedFormatter = (locale == null)
                        ? DateFormatter.g(pattern)
                        : new DateFormatter(pattern, locale);
            }
        }
        return cachedFormatter;
    }

    // Reuses the cached formatter only when no locale is set; otherwise builds a new one.
    public final DateFormatter ensureFormatter() {
        if (pattern == null || isMillis || isIso8601 || isUnixTime) {
            return null;
        }
        if (cachedFormatter != null &&
                (locale == null || locale.equals(null))) {
            return cachedFormatter;
        }
        cachedFormatter = (locale == null)
                ? DateFormatter.g(pattern)
                : new DateFormatter(pattern, locale);
        return cachedFormatter;
    }
}

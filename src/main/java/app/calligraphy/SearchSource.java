/*
 * Lists the search sources. isCurrent is true only for General, by comparing its lower-cased name
 * with "general".
 */
package app.calligraphy;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.Locale;

public enum SearchSource {
    General,
    Normal,
    Google;

    private static final EnumEntries<SearchSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SearchSource> getEntries() {
        return $ENTRIES;
    }

    public final boolean isCurrent() {
        // Locale.ROOT keeps the lower-casing the same whatever the device locale is.
        String lowerCase = toString().toLowerCase(Locale.ROOT);
        return "general".equals(lowerCase);
    }

    public final boolean isNotCurrent() {
        return !isCurrent();
    }
}

/*
 * Three artwork kinds, with their entries list built once and returned by getEntries.
 */
package app.ui.home;

public enum ArtworkKind {
    Work,
    Reference,
    Fake;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}

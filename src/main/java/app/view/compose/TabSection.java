/*
 * Three layout slots; getEntries returns an entry list built once from values().
 */
package app.view.compose;

public enum TabSection {
    Tabs,
    Divider,
    Indicator;

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

/*
 * Placement options for toasts; entries caches the constants in declaration order as a Kotlin
 * EnumEntries list.
 */
package app.resource;

import kotlin.enums.EnumEntries;

public enum ToastPosition {
    Normal,
    Top,
    TopLeft,
    TopRight;

    private static final EnumEntries<ToastPosition> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ToastPosition> getEntries() {
        return entries;
    }
}

package app.resource;

import v3.EnumEntries;

public enum ToastPosition {
    Normal,
    Top,
    TopLeft,
    TopRight;

    /**
     * Entries follow declaration order, so reordering the constants changes them.
     */
    private static final EnumEntries<ToastPosition> entries = w0.a.q(values());

    public static EnumEntries<ToastPosition> getEntries() {
        return entries;
    }
}

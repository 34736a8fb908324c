package app.ui.dashboard;

import app.calligraphy.BrowseMode;

public abstract class ModeSwitchMap {
    /**
     * Maps a BrowseMode ordinal to a 1-based switch case number. A zero entry means that mode has
     * no case.
     */
    public static final int[] $SwitchMap$app$calligraphy$BrowseMode;

    // Each entry is guarded so a constant missing at runtime does not break the table.
    static {
        int[] map = new int[BrowseMode.values().length];
        try {
            map[BrowseMode.Author.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BrowseMode.Lanrotia.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BrowseMode.Single.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$calligraphy$BrowseMode = map;
    }
}

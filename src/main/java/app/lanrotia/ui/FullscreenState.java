/*
 * Four fullscreen display states with two derived flags. getInFullscreen is false only for
 * ExitFullscreen, and getShowBars is true only for ExitFullscreen and FullscreenShowBar.
 */
package app.lanrotia.ui;

public enum FullscreenState {
    ExitFullscreen,
    Fullscreen,
    FullscreenShowBar,
    FullscreenHideBar;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final boolean getInFullscreen() {
        return this != ExitFullscreen;
    }

    public final boolean getShowBars() {
        return this == ExitFullscreen || this == FullscreenShowBar;
    }
}

package app.lanrotia.ui;

public enum FullscreenState {
    ExitFullscreen,
    Fullscreen,
    FullscreenShowBar,
    FullscreenHideBar;

    private static final v3.a ENTRIES = w0.a.q(values());

    public static v3.a getEntries() {
        return ENTRIES;
    }

    /**
     * Every state except ExitFullscreen counts as fullscreen.
     */
    public final boolean getInFullscreen() {
        return this != ExitFullscreen;
    }

    /**
     * Bars show outside fullscreen and in FullscreenShowBar. Fullscreen and FullscreenHideBar hide
     * them.
     */
    public final boolean getShowBars() {
        return this == ExitFullscreen || this == FullscreenShowBar;
    }
}

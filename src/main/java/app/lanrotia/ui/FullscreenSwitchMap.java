/*
 * Builds an int array once, at class load, indexed by FullscreenState ordinal, whose entries
 * number the four states for switch statements.
 */
package app.lanrotia.ui;

public abstract class FullscreenSwitchMap {
    // Maps FullscreenState ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$lanrotia$ui$FullscreenState;

    static {
        // Sized from values(). With the declaration order the result is [1, 3, 2, 4]. A slot whose
        // constant lookup throws NoSuchFieldError keeps the default 0.
        int[] ordinals = new int[FullscreenState.values().length];
        try {
            ordinals[FullscreenState.ExitFullscreen.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FullscreenState.FullscreenShowBar.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FullscreenState.Fullscreen.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FullscreenState.FullscreenHideBar.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$lanrotia$ui$FullscreenState = ordinals;
    }
}

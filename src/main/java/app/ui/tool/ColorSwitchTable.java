/*
 * Maps each InkColor ordinal to a branch number: Black is 1, White is 2 and all others are 0. Each
 * NoSuchFieldError catch keeps the table usable if a constant is missing.
 */
package app.ui.tool;

public abstract class ColorSwitchTable {
    public static final int[] colorModeOrdinals;

    static {
        int[] ordinals = new int[InkColor.values().length];
        try {
            ordinals[InkColor.Black.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InkColor.White.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        colorModeOrdinals = ordinals;
    }
}

/*
 * Fills an int array indexed by ShapeMode ordinal, so Default, Structure and Radical map to 1, 2
 * and 3, giving [1, 2, 3].
 */
package app.lanrotia.ui;

public abstract class ModeSwitchMap {
    // Maps ShapeMode ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$lanrotia$ui$ShapeMode;

    static {
        int[] ordinals = new int[ShapeMode.values().length];
        try {
            ordinals[ShapeMode.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ShapeMode.Structure.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ShapeMode.Radical.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This numbering differs from ShapeModeSwitchMap, which gives Radical 2 and Structure 3,
        // so each table must match the switch that reads it.
        $SwitchMap$app$lanrotia$ui$ShapeMode = ordinals;
    }
}

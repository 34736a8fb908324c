/*
 * Fills an int array by ShapeMode ordinal with Default 1, Radical 2 and Structure 3, so with the
 * declaration order the array is [1, 3, 2].
 */
package app.lanrotia.ui;

public abstract class ShapeModeSwitchMap {
    // Maps ShapeMode ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$lanrotia$ui$ShapeMode;

    static {
        // A slot keeps 0 when its constant lookup throws NoSuchFieldError.
        int[] ordinals = new int[ShapeMode.values().length];
        try {
            ordinals[ShapeMode.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ShapeMode.Radical.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ShapeMode.Structure.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$lanrotia$ui$ShapeMode = ordinals;
    }
}

/*
 * Maps each LayoutDirection ordinal to a switch case number, Ltr to 1 and Rtl to 2; a constant not
 * found at run time is skipped by its catch and keeps 0.
 */
package app.drawable;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayoutDirectionMap {

    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;

    static {
        int[] map = new int[LayoutDirection.values().length];
        try {
            map[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = map;
    }
}

/*
 * Maps each ShufaSite ordinal to a switch case number: Galterel 1, Yanzq 2, Mifu 3, Ouyx 4, Wangxz
 * 5, Zhaomf 6. The array is sized by values().length, so any other constant maps to 0, and a
 * constant not found at run time is skipped by its catch.
 */
package app.ui.dashboard;

public abstract class ModeMap {

    public static final int[] $SwitchMap$app$ui$dashboard$CalligraphyFont;

    static {
        int[] map = new int[ShufaSite.values().length];
        try {
            map[ShufaSite.Galterel.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShufaSite.Yanzq.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShufaSite.Mifu.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShufaSite.Ouyx.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShufaSite.Wangxz.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShufaSite.Zhaomf.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$dashboard$CalligraphyFont = map;
    }
}

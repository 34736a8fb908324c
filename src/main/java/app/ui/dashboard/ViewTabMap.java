/*
 * Maps each SettingKey ordinal to a switch case number: Home 1, Jizi 2, Language 3, Lanrotia 4,
 * SingleRotate 5. Any other SettingKey keeps 0, and a constant not found at run time is skipped by
 * its catch instead of failing class initialization.
 */
package app.ui.dashboard;

public abstract class ViewTabMap {

    public static final int[] $SwitchMap$app$ui$dashboard$SettingKey;

    static {
        int[] map = new int[SettingKey.values().length];
        try {
            map[SettingKey.Home.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingKey.Jizi.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingKey.Language.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingKey.Lanrotia.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingKey.SingleRotate.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$dashboard$SettingKey = map;
    }
}

/*
 * Two ordinal-to-case tables. In the first, AuthorSort maps Az to 1, Dynasty to 2 and Famous to 3.
 * The second is indexed by BrowseMode ordinals, with Author 1 and Lanrotia 2.
 */
package app.ui.home;

import app.calligraphy.BrowseMode;

// Switch tables for SortMode and ResultType constants.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$ui$home$SortMode;
    public static final int[] $SwitchMap$model$ResultType;

    static {
        // Each NoSuchFieldError catch leaves its slot at 0 if the constant is missing at run time,
        // so a switch falls to its default case.
        int[] is = new int[AuthorSort.values().length];
        try {
            is[AuthorSort.Az.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AuthorSort.Dynasty.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AuthorSort.Famous.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$home$SortMode = is;
        // Any ResultType other than Author or Lanrotia maps to 0.
        int[] is1 = new int[BrowseMode.values().length];
        try {
            is1[BrowseMode.Author.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BrowseMode.Lanrotia.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$ResultType = is1;
    }
}

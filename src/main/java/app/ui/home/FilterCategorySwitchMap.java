/*
 * Maps AuthorSort ordinals to fixed case numbers: Famous 1, Az 2, Dynasty 3, and any other
 * constant 0. SwitchMapHolder numbers the same constants differently, so the two arrays are not
 * interchangeable.
 */
package app.ui.home;

// Switch table for SortMode constants.
public abstract class FilterCategorySwitchMap {
    public static final int[] $SwitchMap$app$ui$home$SortMode;

    static {
        int[] is = new int[AuthorSort.values().length];
        try {
            is[AuthorSort.Famous.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AuthorSort.Az.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AuthorSort.Dynasty.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$home$SortMode = is;
    }
}

/*
 * Table from WorkFilter ordinals to switch case numbers 1 to 3; other constants stay 0, and each
 * NoSuchFieldError catch lets the class load when a constant is absent at run time.
 */
package app.calligraphy;

public abstract class CollectionTypeSwitchMap {
    public static final int[] $SwitchMap$v2$WorkFilter;

    static {
        int[] iArr = new int[WorkFilter.values().length];
        try {
            iArr[WorkFilter.Lanrotia.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WorkFilter.Single.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[WorkFilter.Author.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$v2$WorkFilter = iArr;
    }
}

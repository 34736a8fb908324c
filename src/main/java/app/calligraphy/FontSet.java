/*
 * Three font sets, each holding the name of the directory with its images; getEntries returns the
 * constants as an EnumEntries list in declaration order.
 */
package app.calligraphy;

import kotlin.enums.EnumEntries;

public enum FontSet {
    Kangxi("kxzd_images"),
    Jinahuazi("jianhuazi_images"),
    Yitizi("yitizi_images");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String dir;

    private FontSet(String str) {
        this.dir = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getDir() {
        return this.dir;
    }
}

/*
 * Names two opposite conversion directions; getEntries returns one list, built from values() when
 * the class initializes.
 */
package com.galterel.shufa.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

@Keep
public enum TranslateMode {
    HansToHant,
    HantToHans;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}

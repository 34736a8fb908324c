package com.galterel.shufa.util;

import androidx.annotation.Keep;

import app.util2.a;

@Keep
public enum TranslateMode {
    HansToHant,
    HantToHans;

    /**
     * Built once when the class loads, from values(). getEntries returns this same instance.
     */
    private static final v3.a $ENTRIES = a.q(values());

    public static v3.a getEntries() {
        return $ENTRIES;
    }
}

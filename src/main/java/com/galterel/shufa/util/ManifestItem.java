/*
 * Pairs a file string with an md5 string. Both start empty, and the setters store whatever they
 * are given, null included.
 */
package com.galterel.shufa.util;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 0)
public final class ManifestItem {
    public static final int $stable = 8;

    private String file = "";

    /**
     * Held as plain text; nothing here computes it or checks it against the file.
     */
    private String md5 = "";

    public final String getFile() {
        return this.file;
    }

    public final String getMd5() {
        return this.md5;
    }

    public final void setFile(String str) {
        this.file = str;
    }

    public final void setMd5(String str) {
        this.md5 = str;
    }
}

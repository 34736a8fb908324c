/*
 * Holds three strings, id, key and notify, each starting empty and replaced as given by its
 * setter. The class only carries the values and does nothing with them.
 */
package com.galterel.shufa.util;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 0)
public final class PayInfo {
    public static final int $stable = 8;

    /**
     * The setters do no checks, so null or empty values are stored as given.
     */
    private String id = "";

    private String key = "";

    private String notify = "";

    public final String getId() {
        return this.id;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getNotify() {
        return this.notify;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setKey(String str) {
        this.key = str;
    }

    public final void setNotify(String str) {
        this.notify = str;
    }
}

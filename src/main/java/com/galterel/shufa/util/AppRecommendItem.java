/*
 * Holds four string fields with plain getters and setters and no other logic. name, icon and pkg
 * start as empty strings, but desc starts as null, so callers of getDesc must handle null until
 * setDesc is called.
 */
package com.galterel.shufa.util;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 0)
public final class AppRecommendItem {
    public static final int $stable = 8;

    /**
     * Unlike the other three fields, desc has no initializer, so it is null by default.
     */
    private String desc;

    private String name = "";

    private String icon = "";

    private String pkg = "";

    public final String getDesc() {
        return this.desc;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPkg() {
        return this.pkg;
    }

    public final void setDesc(String str) {
        this.desc = str;
    }

    public final void setIcon(String str) {
        this.icon = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setPkg(String str) {
        this.pkg = str;
    }
}

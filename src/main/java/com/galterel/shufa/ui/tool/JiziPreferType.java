/*
 * Two keep-annotated options, Prioritize and Filter. Each pairs a simplified and a traditional
 * label with a drawable icon. getChinese hands both labels to LocaleText.select, and getEntries
 * returns the entries list built once from values().
 */
package com.galterel.shufa.ui.tool;

import androidx.annotation.Keep;

import com.galterel.shufa.R;

import app.locale.LocaleText;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum JiziPreferType {
    Prioritize("优先", "優先", R.drawable.sort_by_name),
    Filter("过滤", "過濾", R.drawable.filter);


    private final String cht;

    private final String chs;
    private final int icon;

    private static final EnumEntries<JiziPreferType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<JiziPreferType> getEntries() {
        return entries;
    }

    /**
     * Arguments come simplified first, then traditional, in the order getChinese passes them on.
     */
    JiziPreferType(String chs, String cht, int icon) {
        this.chs = chs;
        this.cht = cht;
        this.icon = icon;
    }

    public final String getChinese() {
        return LocaleText.select(this.chs, this.cht);
    }

    public final int getIcon() {
        return this.icon;
    }
}

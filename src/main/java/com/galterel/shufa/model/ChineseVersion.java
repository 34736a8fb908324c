/*
 * Lists the Chinese script settings (follow-system, simplified and traditional), each with its
 * label in both scripts. getValue picks between a simplified and a traditional value for a
 * setting. getChinese applies the global AppSettings choice to render a label.
 */
package com.galterel.shufa.model;

import androidx.annotation.Keep;

import app.calligraphy.AppSettings;

@Keep
public enum ChineseVersion {
    Undefined("跟随系统", "跟隨系統"),
    Simplified("简体中文", "简体中文"),
    Traditional("繁體中文", "繁體中文");

    private final String settingNameChs;
    private final String settingNameCht;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    ChineseVersion(String settingNameChs, String settingNameCht) {
        this.settingNameChs = settingNameChs;
        this.settingNameCht = settingNameCht;
    }

    public final String getChinese() {
        AppSettings.INSTANCE.getClass();
        // For example, with the app set to Simplified, Traditional.getChinese() returns 繁體中文 from
        // its simplified slot.
        return AppSettings.getChineseVersion().getValue(this.settingNameChs, this.settingNameCht);
    }

    public final ChineseVersion getOtherwise() {
        // Undefined has no opposite and maps to itself.
        switch (this) {
            case Simplified:
                return Traditional;
            case Traditional:
                return Simplified;
            case Undefined:
                return Undefined;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    // Falls back to the simplified value when the traditional one is empty
    public final <T> T getValue(T simplified, T traditional) {
        // Undefined takes the traditional value, the same as Traditional.
        return (this == Simplified || String.valueOf(traditional).length() == 0) ? simplified : traditional;
    }

    public final boolean isTraditional() {
        return this == Traditional;
    }
}

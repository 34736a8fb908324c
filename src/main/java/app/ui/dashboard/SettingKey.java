package app.ui.dashboard;

import app.resource.UiHelper;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SettingKey {
    /**
     * Each label is localized once, when the enum class initializes, and stays fixed after that.
     */
    Home(UiHelper.localize("settings")),
    SingleRotate(UiHelper.localize("single_rotate")),
    Lanrotia(UiHelper.localize("title_lanrotia")),
    Language(UiHelper.localize("ui_language")),
    Jizi(UiHelper.localize("title_jizi"));
    
    private static final EnumEntries<SettingKey> entries = EnumEntriesKt.enumEntries(values());
    /** The language page, under the name the locale-change receiver compares against. */
    public static final SettingKey SelectLanguage = Language;
    public static final ChineseVersionSetting Companion = new ChineseVersionSetting();
    private final String strId;

    SettingKey(String strId) {
        this.strId = strId;
    }

    /** The UI Chinese version saved under Language's key (Kotlin callers reach the companion's reader here). */
    public static com.galterel.shufa.model.ChineseVersion currentChineseVersion() {
        return ChineseVersionSetting.getChineseVersion();
    }

    public static EnumEntries<SettingKey> getEntries() {
        return entries;
    }

    /**
     * The key is the constant name plus a suffix, so Language gives "LanguageSettingsKey".
     * Renaming a constant orphans its stored value.
     */
    public final String getKey() {
        return name() + "SettingsKey";
    }

    public final String getStrId() {
        return this.strId;
    }
}

/*
 * Lists four dictionary kinds, each giving a display name and a drawable icon id.
 */
package app.ui.tool;

import androidx.annotation.DrawableRes;

import kotlin.enums.EnumEntries;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntriesKt;

import app.locale.LocaleText;

public enum DictType implements app.calligraphy.ChineseNamed {
    Yitizi,
    Kangxizidian,
    Guhanyu,
    Cao;

    /**
     * Cached once so getEntries returns the same EnumEntries object rather than copying values()
     * on each call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getChinese() {
        // Names go through LocaleText.pick with the simplified form first and the traditional form
        // second; Kangxizidian reads the same in both, so it returns one literal.
        switch (this) {
            case Yitizi:
                return LocaleText.pick("异体字字典", "異體字字典");
            case Kangxizidian:
                return "康熙字典";
            case Guhanyu:
                return LocaleText.pick("古汉语字典", "古漢語字典");
            case Cao:
                return LocaleText.pick("草书字典", "草書字典");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @DrawableRes
    public final int getIcon() {
        switch (this) {
            case Yitizi:
                return 2131165503;
            case Kangxizidian:
                return 2131165377;
            case Cao:
                return 2131165309;
            default:
                // Guhanyu has no case of its own and lands here, as would any constant added later
                // without a case.
                return 2131165347;
        }
    }
}

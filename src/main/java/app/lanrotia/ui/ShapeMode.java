/*
 * Three shape display modes, each with a label from getChinese. Default picks one of two literal
 * strings via LocaleText.select, while Structure and Radical look up the keys structure and
 * radical through UiHelper.localize.
 */
package app.lanrotia.ui;

import app.locale.LocaleText;
import app.resource.UiHelper;
import kotlin.NoWhenBranchMatchedException;

public enum ShapeMode {
    Default,
    Structure,
    Radical;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getChinese() {
        String key;
        switch (this) {
            case Default:
                return LocaleText.select("\u9ed8\u8ba4", "\u9ed8\u8a8d");
            case Structure:
                key = "structure";
                break;
            case Radical:
                key = "radical";
                break;
            // Not reached with the three current constants. A constant added without a case throws
            // NoWhenBranchMatchedException here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return UiHelper.localize(key);
    }
}

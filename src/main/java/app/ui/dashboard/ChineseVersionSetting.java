/*
 * Reads the saved UI Chinese version from app settings under the Language setting's key,
 * defaulting to Undefined when nothing is stored.
 */
package app.ui.dashboard;

import app.calligraphy.AppSettings;
import com.galterel.shufa.model.ChineseVersion;
import kotlin.jvm.internal.Intrinsics;

public final class ChineseVersionSetting {
    public static ChineseVersion getChineseVersion() {
        String string = AppSettings.getString(SettingKey.Language.getKey(), ChineseVersion.Undefined.toString());
        Intrinsics.checkNotNull(string);
        // Enum valueOf throws IllegalArgumentException if the stored text is not exactly one
        // constant's name.
        return ChineseVersion.valueOf(string);
    }
}

/*
 * Reads and writes per-setting Compose state kept in the states map of PuzzleSetting.Companion,
 * and saves each write to AppSettings under the setting's key. setState updates the in-memory
 * state first. It then picks the storage call from the setting's declared type.
 */
package app.ui.tool;

import androidx.compose.runtime.MutableState;

import app.calligraphy.AppSettings;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SettingsStates {
    public static MutableState getState(PuzzleSetting settingItem) {
        Intrinsics.checkNotNullParameter(settingItem, "item");
        Object obj = ((HashMap) PuzzleSetting.Companion.getStates()).get(settingItem);
        // A setting with no map entry fails here rather than returning null.
        Intrinsics.checkNotNull(obj);
        return (MutableState) obj;
    }

    public static void setState(PuzzleSetting settingItem, Object obj) {
        Intrinsics.checkNotNullParameter(settingItem, "item");
        Intrinsics.checkNotNullParameter(obj, "newValue");
        Object obj2 = ((HashMap) PuzzleSetting.Companion.getStates()).get(settingItem);
        Intrinsics.checkNotNull(obj2);
        ((MutableState) obj2).setValue(obj);
        Class type = settingItem.getType();
        // Only a type equal to the primitive boolean class takes this branch.
        if (Intrinsics.areEqual(type, Boolean.TYPE)) {
            AppSettings appSettings = AppSettings.INSTANCE;
            String settingKey = settingItem.getSettingKey();
            boolean booleanValue = ((Boolean) obj).booleanValue();
            appSettings.getClass();
            AppSettings.putBoolean2(settingKey, booleanValue);
            return;
        }
        if (Intrinsics.areEqual(type, InkColor.class)) {
            AppSettings appSettings2 = AppSettings.INSTANCE;
            String settingKey2 = settingItem.getSettingKey();
            // InkColor does not override toString, so the stored string is the constant name, such
            // as Black.
            String obj3 = obj.toString();
            appSettings2.getClass();
            AppSettings.putString2(settingKey2, obj3);
            return;
        }
        // Every other type is treated as an int. A value that is not an Integer throws
        // ClassCastException after the state has already been set.
        AppSettings appSettings3 = AppSettings.INSTANCE;
        String settingKey3 = settingItem.getSettingKey();
        int intValue = ((Integer) obj).intValue();
        appSettings3.getClass();
        AppSettings.putInt2(settingKey3, intValue);
    }
}

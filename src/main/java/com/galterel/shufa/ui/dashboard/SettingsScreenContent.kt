/*
 * Picks the one settings page to draw from the key the settings activity was opened with.
 */
package com.galterel.shufa.ui.dashboard

import androidx.compose.runtime.Composable
import app.ui.dashboard.JiziSettingsPage
import app.ui.dashboard.LanguagePage
import app.ui.dashboard.LanrotiaSettingsPage
import app.ui.dashboard.RotatePage
import app.ui.dashboard.SettingKey
import app.ui.dashboard.SettingsPage

/** The settings page the activity was opened on. */
@Composable
fun SettingsScreenContent(pageKey: SettingKey) {
    // The key is matched again on every recomposition, so a changed pageKey swaps in a whole
    // different page.
    when (pageKey) {
        SettingKey.Home -> SettingsPage()
        SettingKey.SingleRotate -> RotatePage()
        SettingKey.Lanrotia -> LanrotiaSettingsPage()
        SettingKey.Language -> LanguagePage()
        SettingKey.Jizi -> JiziSettingsPage()
    }
}

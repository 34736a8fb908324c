package app.ui.dashboard

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.AppSettings
import app.locale.LocaleText
import app.resource.UiHelper
import com.galterel.shufa.model.ChineseVersion
import com.galterel.shufa.ui.dashboard.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageSwitchTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The language page (opened as the settings page's language cell opens it): pick traditional, save. */
    @Test
    fun savingTraditionalSwitchesTextsAndPersists() {
        AppSettings.putString(SettingKey.Language.key, ChineseVersion.Simplified.toString())
        AppSettings.detectChineseVersion()
        assertEquals("界面语言", UiHelper.localize("ui_language"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), SettingsActivity::class.java)
            .putExtra(SettingKey::class.simpleName, SettingKey.Language.toString())
        Robolectric.buildActivity(SettingsActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("繁體中文").performClick()
        compose.onNodeWithText("保存").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("界面語言", UiHelper.localize("ui_language"))
        assertEquals("書", LocaleText.pick("书", "書"))
        assertEquals(ChineseVersion.Traditional, ChineseVersionSetting.getChineseVersion())
    }
}

/*
 * Walks the UI from the main screen's 我的 tab through 通用设置 to the interface-language page, picks
 * 繁體中文 and saves. It then checks that localized strings, the simplified/traditional picker and the
 * stored setting all switched. Each step clicks a compose node by its text with Host.clickable and
 * takes the intent of the activity that click started from Host.nextStarted. That intent is handed
 * to Robolectric to build the next screen, so each screen's intent has to exist before the next
 * build.
 */
package app.ui.dashboard

import android.os.Looper
import app.calligraphy.AppSettings
import app.locale.LocaleText
import app.resource.UiHelper
import com.galterel.shufa.Host
import com.galterel.shufa.MainActivity
import com.galterel.shufa.installSampleData
import com.galterel.shufa.model.ChineseVersion
import com.galterel.shufa.ui.dashboard.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageSwitchTest {
    /** 我的 → 通用设置 → 界面语言: pick traditional, save; back on the main screen (recreated by the broadcast) in the new language. */
    @Test
    @Config(qualifiers = "h800dp") // a phone tall enough to show the 我的 tab down to 通用设置
    fun savingTraditionalSwitchesTextsAndPersists() {
        // Starts from simplified, stored and then detected, because settings outlive a test in
        // this JVM; the assertion confirms the simplified label before the switch.
        AppSettings.putString(SettingKey.Language.key, ChineseVersion.Simplified.toString())
        AppSettings.detectChineseVersion()
        assertEquals("界面语言", UiHelper.localize("ui_language"))
        installSampleData()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        Host.nextStarted(main.get(), 600)
        Host.clickable(main.get().window.decorView, main.get().dashboardTab.title)!!()
        Host.nextStarted(main.get(), 300)
        Host.clickable(main.get().window.decorView, UiHelper.localize("general_settings"))!!()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Host.nextStarted(main.get(), 2000)!!).setup().get()
        Host.clickable(settings.window.decorView, UiHelper.localize("ui_language"))!!()
        // The language page is another SettingsActivity, built from the intent the settings screen
        // started.
        val language = Robolectric.buildActivity(SettingsActivity::class.java, Host.nextStarted(settings, 2000)!!).setup()
        shadowOf(Looper.getMainLooper()).idle()
        Host.clickable(language.get().window.decorView, "繁體中文")!!()
        shadowOf(Looper.getMainLooper()).idle()
        Host.clickable(language.get().window.decorView, "保存")!!()
        shadowOf(Looper.getMainLooper()).idle()

        // After saving, the same key localizes to the traditional text, and the two-way picker
        // returns its traditional choice.
        assertEquals("界面語言", UiHelper.localize("ui_language"))
        assertEquals("書", LocaleText.pick("书", "書"))
        assertEquals(ChineseVersion.Traditional, ChineseVersionSetting.getChineseVersion())
        // Backs out of both settings screens; the main screen must then show the general_settings
        // label in the new language.
        language.get().onBackPressedDispatcher.onBackPressed()
        settings.onBackPressedDispatcher.onBackPressed()
        Host.nextStarted(main.get(), 300)
        assertTrue(UiHelper.localize("general_settings") in Host.texts(main.get().window.decorView))
    }
}

package com.galterel.shufa.ui.dashboard

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.calligraphy.AppPreferences
import app.calligraphy.AppSettings
import app.resource.UiHelper
import com.galterel.shufa.Host
import com.galterel.shufa.MainActivity
import com.galterel.shufa.installSampleData

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    /** MainActivity on its 我的 tab, as a tap on the tab shows it. */
    private fun mineTab(): MainActivity {
        installSampleData()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.nextStarted(main, 600)
        Host.clickable(main.window.decorView, main.dashboardTab.title)!!()
        Host.nextStarted(main, 300)
        return main
    }

    @Test
    fun aboutScreenOpens() {
        val main = mineTab()
        Host.clickable(main.window.decorView, UiHelper.localize("about_Mifu"))!!()
        val activity = Robolectric.buildActivity(AboutActivity::class.java, Host.nextStarted(main, 2000)!!).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content!!.getChildAt(0) is ComposeView)
        assertTrue(Host.texts(activity.window.decorView).containsAll(listOf(UiHelper.localize("about_Mifu"), UiHelper.localize("slogan"))))
    }

    @Test
    fun withdrawingConsentFinishesTheOpenScreens() {
        AppSettings.agreePrivacyTerms = true
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        Host.clickable(privacy.window.decorView, UiHelper.localize("withdraw_privacy"))!!.invoke()
        assertTrue(privacy.store.visible.value)
        privacy.store.onOk(privacy.store)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppSettings.agreePrivacyTerms)
        assertTrue(privacy.isFinishing && about.isFinishing)
    }

    /** The automatic rate prompt (an install 4 days old) on the 我的 tab: 很满意 opens the app market. */
    @Test
    fun ratePromptsVerySatisfiedOpensTheMarket() {
        AppPreferences.installTime = System.currentTimeMillis() - 4 * 24 * 3600 * 1000L
        val main = mineTab()
        Host.clickable(ShadowDialog.getLatestDialog().window!!.decorView, UiHelper.localize("i_think_good"))!!()
        assertEquals("market://details?id=" + main.packageName, Host.nextStarted(main, 1000)!!.data.toString())
    }
}

package com.galterel.shufa.ui.dashboard

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

    private fun about(): AboutActivity {
        val main = mineTab()
        Host.clickable(main.window.decorView, UiHelper.localize("about_Mifu"))!!()
        return Robolectric.buildActivity(AboutActivity::class.java, Host.nextStarted(main, 2000)!!).setup().get()
    }

    /** Taps the about page's menu icon (the top bar's last control without a label), then its item [label]; the page it starts. */
    private fun menuItem(about: AboutActivity, label: String): Intent {
        Host.nodes(about.window.decorView).last {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
                it.config.getOrNull(SemanticsProperties.ContentDescription) == null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // the open menu keeps asking for frames, so run a bounded number of main-looper tasks; the menu is the last window
        repeat(300) { shadowOf(Looper.getMainLooper()).runOneTask() }
        Host.clickable(Host.windows().last(), label)!!()
        return shadowOf(about).nextStartedActivity
    }

    @Test
    fun aboutScreenOpens() {
        val activity = about()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content!!.getChildAt(0) is ComposeView)
        assertTrue(Host.texts(activity.window.decorView).containsAll(listOf(UiHelper.localize("about_Mifu"), UiHelper.localize("slogan"))))

        val terms = Robolectric.buildActivity(HtmlActivity::class.java, menuItem(activity, UiHelper.localize("user_terms"))).setup()
        assertTrue(Host.texts(terms.get().window.decorView).containsAll(listOf(UiHelper.localize("user_terms"), UiHelper.localize("withdraw_privacy"))))
        // recreated, as after a rotation, the page shows the same title and link
        assertTrue(Host.texts(terms.recreate().get().window.decorView).containsAll(listOf(UiHelper.localize("user_terms"), UiHelper.localize("withdraw_privacy"))))
    }

    @Test
    fun withdrawingConsentFinishesTheOpenScreens() {
        AppSettings.agreePrivacyTerms = true
        val about = about()
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, menuItem(about, UiHelper.localize("privacy"))).setup().get()
        Host.clickable(privacy.window.decorView, UiHelper.localize("withdraw_privacy"))!!.invoke()
        assertTrue(privacy.store.visible.value)
        privacy.store.onOk(privacy.store)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppSettings.agreePrivacyTerms)
        assertTrue(privacy.isFinishing && about.isFinishing)
    }

    /** The automatic rate prompt (an install 4 days old) on the 我的 tab: 很满意 opens the app market, and 21 days on it is not asked again. */
    @Test
    fun ratePromptsVerySatisfiedOpensTheMarket() {
        val main = promptedMineTab()
        Host.clickable(ShadowDialog.getLatestDialog().window!!.decorView, UiHelper.localize("i_think_good"))!!()
        assertEquals("market://details?id=" + main.packageName, Host.nextStarted(main, 1000)!!.data.toString())
        assertFalse(promptsAgain21DaysOn())
    }

    /** The automatic rate prompt: 不满意 opens the feedback page, and 21 days on it is not asked again. */
    @Test
    fun ratePromptsNotSatisfiedOpensFeedback() {
        val main = promptedMineTab()
        Host.clickable(ShadowDialog.getLatestDialog().window!!.decorView, UiHelper.localize("i_think_bad"))!!()
        assertEquals(FeedbackActivity::class.java.name, Host.nextStarted(main, 1000)!!.component!!.className)
        assertFalse(promptsAgain21DaysOn())
    }

    /** The 我的 tab of an install 4 days old that was never prompted: it shows the automatic rate prompt. */
    private fun promptedMineTab(): MainActivity {
        AppPreferences.installTime = System.currentTimeMillis() - 4 * 24 * 3600 * 1000L
        AppPreferences.rateClicked = false // the settings store outlives a test in this JVM
        AppPreferences.lastShowRateApp = ""
        return mineTab()
    }

    /** Moves the install and the last prompt 21 days back, as 21 days passing would, and opens the 我的 tab again: whether it prompts. */
    private fun promptsAgain21DaysOn(): Boolean {
        val days21 = 21 * 24 * 3600 * 1000L
        AppPreferences.installTime -= days21
        AppPreferences.lastShowRateApp = (AppPreferences.lastShowRateApp.toLong() - days21).toString()
        val shown = ShadowDialog.getShownDialogs().size
        mineTab()
        return ShadowDialog.getShownDialogs().size > shown
    }
}

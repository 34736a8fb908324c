/*
 * Exercises SettingsActivity, which shows the page named by a SettingKey string passed under
 * SettingKey's simple class name as the Intent extra. Its rows start the activity again for a
 * sub-page. The language action switches localized strings to traditional characters. The rotation
 * switch stops SingleActivity following the orientation sensor, and clearing the cache confirms
 * before showing a notice.
 */
package com.galterel.shufa.ui.dashboard

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.galterel.shufa.installSampleData
import com.galterel.shufa.ui.lanrotia.SingleActivity
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.resource.UiHelper
import app.ui.dashboard.SettingKey
import app.ui.dashboard.SettingsActions
import appcontext.AppContextHolder
import com.galterel.shufa.model.ChineseVersion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.galterel.shufa.Host
import com.galterel.shufa.idleUntil
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Runs after each test so that a traditional choice does not carry into later tests.
     */
    @After fun backToSimplified() = AppContextHolder.setTraditional(false)

    @Test
    fun choosingTraditionalSwitchesTheTexts() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SettingsActivity::class.java)
            .putExtra(SettingKey::class.simpleName, SettingKey.Language.toString())
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // The simplified text is checked first, so the traditional text afterwards proves the
        // switch.
        assertEquals("服务条款", UiHelper.localize("service_terms"))
        // SettingsActions is invoked directly with the Traditional choice held in a state and the
        // number 3, rather than through the page's controls.
        SettingsActions(activity, mutableStateOf<Any>(ChineseVersion.Traditional), 3).invoke()
        assertTrue(AppContextHolder.isTraditional())
        assertEquals("服務條款", UiHelper.localize("service_terms"))
    }

    @Test
    fun aRowOfTheSettingsPageOpensItsPage() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SettingsActivity::class.java)
            .putExtra(SettingKey::class.simpleName, SettingKey.Home.toString())
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // The row is found by its localized title; !! fails the test if it is absent.
        Host.clickable(activity.window.decorView, UiHelper.localize("title_lanrotia"))!!.invoke()
        val started = Host.nextStarted(activity, 2000)!!
        // The started Intent must carry Lanrotia under the same extra key.
        assertEquals(SettingKey.Lanrotia.toString(), started.getStringExtra(SettingKey::class.simpleName))
        // A SettingsActivity built from that Intent must then report Lanrotia as its page, closing
        // the round trip.
        assertEquals(SettingKey.Lanrotia, Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get().page)
    }

    /** The single page (as WorkActivityTask starts it) follows the sensor; after 单字页面旋转 is switched off it stays. */
    @Test
    fun theSinglePageTurnsOnlyWhileItsRotationIsOn() {
        installSampleData()
        // System auto-rotation is switched on first, so the single page's listener is expected to
        // follow the sensor.
        Settings.System.putInt(ApplicationProvider.getApplicationContext<Context>().contentResolver, "accelerometer_rotation", 1)
        val single = Robolectric.buildActivity(SingleActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), SingleActivity::class.java)
            .putExtra("selectedImageId", 101)).setup().get()
        // A reading of 90 must yield reverse landscape while rotation is on.
        single.orientationListener.onOrientationChanged(90)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, single.requestedOrientation)

        val intent = Intent(ApplicationProvider.getApplicationContext(), SettingsActivity::class.java)
            .putExtra(SettingKey::class.simpleName, SettingKey.Home.toString())
        val home = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        Host.clickable(home.window.decorView, UiHelper.localize("single_rotate"))!!.invoke()
        // The rotation page is opened from the home row's started Intent, the way a user reaches
        // it.
        val rot = Robolectric.buildActivity(SettingsActivity::class.java, Host.nextStarted(home, 2000)!!).setup()
        // the page's second switch, 单字页面旋转 (its label is a separate text)
        Host.nodes(rot.get().window.decorView).filter { SemanticsProperties.ToggleableState in it.config }[1].config[SemanticsActions.OnClick].action!!()
        // Idling the main looper lets the switch's state change apply before the next sensor
        // reading.
        shadowOf(Looper.getMainLooper()).idle()
        single.orientationListener.onOrientationChanged(270)
        // A different reading, 270, must leave the orientation at the reverse landscape set by 90.
        // This is how the test tells that rotation is now off.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, single.requestedOrientation)
    }

    @Test
    fun clearingTheCacheShowsItsNotice() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SettingsActivity::class.java)
            .putExtra(SettingKey::class.simpleName, SettingKey.Lanrotia.toString())
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        Host.clickable(activity.window.decorView, UiHelper.localize("clear_cache"))!!.invoke()
        // The idle lets the confirmation dialog show before getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        Host.clickable(ShadowDialog.getLatestDialog().window!!.decorView, "清理")!!.invoke()
        // Every shown dialog is searched, not just the latest, and only a showing one holding the
        // notice text counts.
        assertTrue(idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && "缓存已全部清理" in Host.texts(it.window!!.decorView) } })
    }
}

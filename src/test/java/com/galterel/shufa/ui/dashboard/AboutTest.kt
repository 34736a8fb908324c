package com.galterel.shufa.ui.dashboard

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.calligraphy.AppSettings
import app.resource.UiHelper
import com.galterel.shufa.Host

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @Test
    fun aboutScreenOpens() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content!!.getChildAt(0) is ComposeView)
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
}

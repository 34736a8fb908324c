/*
 * Opens RecommendActivity against StubServer and polls the window's texts, with 20000 passed to
 * idleUntil, until one app name from the server's list appears.
 */
package com.galterel.shufa.ui.dashboard

import com.galterel.shufa.Host
import com.galterel.shufa.idleUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class RecommendTest {
    /** The recommended apps page loads the server's apps.json and lists its apps. */
    @Test
    fun recommendedAppsComeFromTheServer() {
        StubServer.start()
        val activity = Robolectric.buildActivity(RecommendActivity::class.java).setup().get()
        assertTrue(idleUntil(20000, frames = true) { "欧阳询书法" in Host.texts(activity.window.decorView) })
    }
}

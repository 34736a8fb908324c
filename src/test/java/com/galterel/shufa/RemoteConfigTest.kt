/*
 * Runs MainActivity's startup sync against the stub server and checks that config.json's values
 * reach AppSettings. The sync is launched on an IO coroutine, as onCreate starts it. Meanwhile the
 * test thread idles the main looper until loginExpiredDays leaves its default of 90 or 20 s pass.
 */
package com.galterel.shufa

import android.os.Looper
import app.calligraphy.AppSettings
import app.ui.startupSyncCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** MainActivity's startup sync reads the server's config.json into the app's settings. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @Test
    fun loginExpiryAndWatermarksReachTheApp() {
        StubServer.start()
        // Clearing the config means that a non-null config read at the end can only come from this
        // sync.
        AppSettings.config = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // as MainActivity.onCreate starts it
        GlobalScope.launch(Dispatchers.IO) { activity.startupSyncCoroutine() }
        val end = System.currentTimeMillis() + 20000
        // 90 is both the fallback and the loop's sign that no value has arrived yet; a config that
        // stated 90 would make this wait the full 20 s.
        while (AppSettings.getInt2("loginExpiredDays", 90) == 90 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // config.json of stubs/stubserver/files says 60 days (the app's default is 90) and all watermarks on
        assertEquals(60, AppSettings.getInt2("loginExpiredDays", 90))
        val config = AppSettings.config!!
        assertTrue(config.singleWatermark && config.puzzleWatermark && config.imageWatermark)
    }
}

/*
 * Follows a first launch from SplashActivity. Nothing starts before the agreement, and a tap on 同意
 * records consent, installs the bundled data and starts MainActivity. Each bottom tab is then
 * clicked, and a second splash must skip the agreement. The steps must run in this order, because
 * consent and installed data are persisted state that the later steps read.
 */
package com.galterel.shufa

import app.calligraphy.AppSettings
import app.resource.DataInstaller
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstLaunchAgreesInstallsOpensEachTabAndSecondLaunchSkipsTheAgreement() {
        StubServer.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Within 500 ms nothing starts while the agreement waits for an answer.
        assertNull(Host.nextStarted(splash, 500))
        assertFalse(AppSettings.isAgreePrivacyTerms())
        Host.clickable(splash.window.decorView, "同意")!!()

        val intent = Host.nextStarted(splash, 30000)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(AppSettings.isAgreePrivacyTerms())
        assertTrue(AppSettings.resourceMd5.isNotEmpty() && File(DataInstaller.dataDir, "galterel.db").exists())

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        Host.nextStarted(main, 600)
        val tabs = listOf(main.homeTab, main.lanrotiaTab, main.jiziTab, main.toolsTab, main.dashboardTab)
        // Visits tabs 1 to 4 and ends on 0, so every click changes the tab and the counter must
        // equal the clicked index.
        for (i in listOf(1, 2, 3, 4, 0)) {
            Host.clickable(main.window.decorView, tabs[i].title)!!()
            Host.nextStarted(main, 600)
            assertEquals(i, main.mainViewModel.counter.intValue)
        }

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Consent stored by the first launch means no 同意 node is shown, and the next screen starts
        // on its own.
        assertNull(Host.clickable(again.window.decorView, "同意"))
        assertNotNull(Host.nextStarted(again, 30000))
    }
}

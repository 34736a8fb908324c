/*
 * Drives the favourites flow end to end. A sample work is starred and then unstarred from
 * WorkActivity's menu, and a calligrapher's page heart is tapped twice. Throughout, a single
 * CollectionActivity is polled for the name to appear and then give way to the empty-list text.
 * The collection screen is built once and never rebuilt, so every check depends on it picking up
 * favourite changes made from other activities.
 */
package com.galterel.shufa.ui.dashboard

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.CalligrapherRepository
import app.locale.LocaleText
import app.ui.home.openAuthorPage
import com.galterel.shufa.Host
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import com.galterel.shufa.ui.lanrotia.AuthorActivity
import com.galterel.shufa.ui.lanrotia.WorkActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    @Test
    fun favouritesToggledOnAWorkAndACalligrapherAppearAndLeave() {
        // the viewer's page spinner is an endless animation: frames run only as the test advances the clock
        ShadowChoreographer.setPaused(true)
        StubServer.start()
        installSampleData()
        // Only a work whose vip flag is false is taken; first throws NoSuchElementException if the
        // sample data holds none.
        val work = CalligrapherRepository.allWorks().first { !it.vip }
        // The viewer finds its work through the workId extra, and setup() resumes it so its menu
        // is live for star.
        val viewer = Robolectric.buildActivity(WorkActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), WorkActivity::class.java).putExtra("workId", work.id)).setup().get()
        // the viewer's menu: 收藏, then (the label follows the stored favourite) 取消收藏
        val star = { label: String ->
            Host.tap(LocaleText.pick("菜单", "菜單"))
            Host.tap(label)
        }
        // The work is starred before CollectionActivity exists, so the first check sees it on the
        // list's first load.
        star("收藏")
        val activity = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        // shown re-reads the collection window's texts on each call, so every idleUntil poll sees
        // the latest composition.
        val shown = { Host.texts(activity.window.decorView) }
        assertTrue(idleUntil(frames = true) { work.name in shown() })

        star("取消收藏")
        // Both halves are needed: the empty text alone could pass while a stale row lingers.
        assertTrue(idleUntil(frames = true) { "你还没有收藏" in shown() && work.name !in shown() })

        // the calligrapher's page: its heart adds, a second tap removes (one test: screens recompose only in a JVM's first test)
        val author = CalligrapherRepository.calligraphers().first { it.name == "颜真卿" }
        // The bare ComponentActivity is only created, not set up, and serves as the caller of
        // openAuthorPage. The Intent it starts is then read back through
        // shadowOf(host).nextStartedActivity and used to build the real AuthorActivity.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).get()
        host.openAuthorPage(author)
        val page = Robolectric.buildActivity(AuthorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        Host.nextStarted(page, 300)
        // The heart is found by the same 收藏 label on both taps, unlike the viewer's menu, whose
        // label changes; !! fails the test if it is missing.
        Host.clickable(page.window.decorView, "收藏")!!()
        assertTrue(idleUntil(frames = true) { author.name in shown() })

        Host.clickable(page.window.decorView, "收藏")!!()
        assertTrue(idleUntil(frames = true) { "你还没有收藏" in shown() && author.name !in shown() })
    }
}

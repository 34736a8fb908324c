/*
 * Provides two helpers shared by the works-tab tests, and tests pages reached from that tab.
 * worksTab taps the tab and then the category on one MainActivity. It then waits until the view
 * model's pageIndex equals that category's position in CalligraphyCategory2.entries. layoutCompose
 * walks the view tree and measures each compose root it meets. The tests check that each listed
 * calligrapher's page offers exactly their works, and that a work opened in WorkActivity shows in
 * browse history.
 */
package com.galterel.shufa.ui.lanrotia

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.lanrotia.ui.CalligraphyCategory2
import com.galterel.shufa.MainActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.CalligrapherRepository
import com.galterel.shufa.Host
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import com.galterel.shufa.ui.dashboard.BrowseHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The works tab (碑帖) of the main screen ([main], a new one by default), on the category [category] (one tap). */
internal fun worksTab(category: String, main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): MainActivity {
    Host.clickable(main.window.decorView, main.lanrotiaTab.title)!!()
    Host.nextStarted(main, 300)
    Host.clickable(main.window.decorView, category)!!()
    // If no entry's chinese matches, page is -1, and both the wait and the check compare pageIndex
    // against -1.
    val page = CalligraphyCategory2.entries.indexOfFirst { it.chinese == category }
    // The wait's result is ignored; when the wait times out, the assert below reports the index
    // actually reached.
    idleUntil(5000, frames = true) { main.lanrotiaViewModel.pageIndex.intValue == page }
    assertEquals(page, main.lanrotiaViewModel.pageIndex.intValue)
    return main
}

/** Lays out compose roots as a drawn frame would (Robolectric draws no frames, so changed content stays unmeasured). */
@OptIn(ExperimentalComposeUiApi::class)
internal fun View.layoutCompose() {
    if (this is RootForTest) measureAndLayoutForTest()
    // The recursion reaches compose roots nested at any depth under a ViewGroup.
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).layoutCompose()
}

/** The works tab's pages: the author page, the work intro page, browse history, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class WorksPagesTest {
    @Test
    fun everyCalligrapherOfTheTabOpensAPageOfTheirWorks() {
        StubServer.start()
        installSampleData()
        val main = worksTab("书法家")
        for (name in listOf("颜真卿", "欧阳询", "王羲之", "米芾", "柳公权")) {
            Host.clickable(main.window.decorView, name)!!()
            val page = Robolectric.buildActivity(AuthorActivity::class.java, Host.nextStarted(main, 500)!!).setup().get()
            Host.nextStarted(page, 300)
            for (work in CalligrapherRepository.allWorks()) {
                // A work must be clickable exactly when name is its author. A missing own work or
                // a shown work by someone else fails, and the message names the pair.
                assertEquals(name + ": " + work.name, work.author == name, Host.clickable(page.window.decorView, work.name) != null)
            }
            // Only 颜真卿's page goes on to check that a work opens its intro.
            if (name != "颜真卿") continue
            Host.clickable(page.window.decorView, "多宝塔碑")!!()
            val intent = Host.nextStarted(page, 500)!!
            assertEquals(WorkIntroActivity::class.java.name, intent.component!!.className)
            assertEquals(CalligrapherRepository.allWorks().first { it.name == "多宝塔碑" }.id, intent.getIntExtra(LanrotiaWork::class.java.name, 0))
        }
    }

    @Test
    fun browseHistoryListsAWorkOpenedBefore() {
        StubServer.start()
        installSampleData()
        val work = CalligrapherRepository.allWorks().first { it.folder == "lantingxu" }
        // Only create() runs on WorkActivity; the test expects the visit to be in the history from
        // that step alone.
        Robolectric.buildActivity(WorkActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), WorkActivity::class.java).putExtra("workId", work.id)).create()
        val history = Robolectric.buildActivity(BrowseHistoryActivity::class.java).setup().get()
        val decor = history.window.decorView
        // The history list is laid out on each poll until its 兰亭序 row is clickable.
        assertTrue(idleUntil(frames = true) { decor.layoutCompose(); Host.clickable(decor, "兰亭序") != null })
        Host.clickable(decor, "兰亭序")!!()
        val started = Host.nextStarted(history, 500)!!
        assertEquals(work.id, started.getIntExtra("workId", 0))
    }
}

package com.galterel.shufa.ui.lanrotia

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.CalligrapherRepository
import app.ui.home.openAuthorPage
import com.galterel.shufa.Host
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import com.galterel.shufa.ui.dashboard.BrowseHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The works tab's pages (issue 8): the author page, the work intro page, browse history, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class WorksPagesTest {
    /** Lays out compose roots as a drawn frame would (Robolectric draws no frames, so changed content stays unmeasured). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun View.layoutCompose() {
        if (this is RootForTest) measureAndLayoutForTest()
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).layoutCompose()
    }

    @Test
    fun authorPageListsTheWorksOfOneCalligrapher() {
        StubServer.start()
        installSampleData()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).get()
        host.openAuthorPage(CalligrapherRepository.calligraphers().first { it.name == "颜真卿" })
        val page = Robolectric.buildActivity(AuthorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        Host.nextStarted(page, 300)
        assertNotNull(Host.clickable(page.window.decorView, "颜勤礼碑"))
        assertNull(Host.clickable(page.window.decorView, "兰亭序"))
        Host.clickable(page.window.decorView, "多宝塔碑")!!()
        val intent = Host.nextStarted(page, 500)!!
        assertEquals(WorkIntroActivity::class.java.name, intent.component!!.className)
        assertEquals(CalligrapherRepository.allWorks().first { it.name == "多宝塔碑" }.id, intent.getIntExtra(LanrotiaWork::class.java.name, 0))
    }

    @Test
    fun introPageStartsTheWorkWithTheIdItReads() {
        StubServer.start()
        installSampleData()
        val work = CalligrapherRepository.allWorks().first { it.folder == "jiuchenggong" }
        val intent = Intent(ApplicationProvider.getApplicationContext(), WorkIntroActivity::class.java)
            .putExtra(LanrotiaWork::class.java.name, work.id)
        val intro = Robolectric.buildActivity(WorkIntroActivity::class.java, intent).setup().get()
        Host.nextStarted(intro, 300)
        Host.clickable(intro.window.decorView, "查看")!!()
        val started = Host.nextStarted(intro, 500)!!
        assertEquals(WorkActivity::class.java.name, started.component!!.className)
        assertEquals(work.id, started.getIntExtra("workId", 0))
    }

    @Test
    fun browseHistoryListsAWorkOpenedBefore() {
        StubServer.start()
        installSampleData()
        val work = CalligrapherRepository.allWorks().first { it.folder == "lantingxu" }
        Robolectric.buildActivity(WorkActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), WorkActivity::class.java).putExtra("workId", work.id)).create()
        val history = Robolectric.buildActivity(BrowseHistoryActivity::class.java).setup().get()
        val decor = history.window.decorView
        assertTrue(idleUntil(frames = true) { decor.layoutCompose(); Host.clickable(decor, "兰亭序") != null })
        Host.clickable(decor, "兰亭序")!!()
        val started = Host.nextStarted(history, 500)!!
        assertEquals(work.id, started.getIntExtra("workId", 0))
    }
}

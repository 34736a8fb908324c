package com.galterel.shufa.ui.lanrotia

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.node.RootForTest
import app.calligraphy.CalligrapherRepository
import com.galterel.shufa.Host
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.installSampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** A work card of the works tab opens its intro (in a JVM of its own: a later test in one JVM does not recompose). */
@RunWith(RobolectricTestRunner::class)
class WorkCardTest {
    /** The size of the tappable compose node showing [label]. */
    private fun sizeOf(view: View, label: String): IntSize? = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } && node.config.getOrNull(SemanticsActions.OnClick) != null
        }?.size
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { sizeOf(view.getChildAt(it), label) }
        else -> null
    }

    @Test
    fun aWorkCardOfTheTabOpensItsIntroWhichStartsTheWork() {
        StubServer.start()
        installSampleData()
        val main = worksTab("碑帖")
        val work = CalligrapherRepository.allWorks().first { it.folder == "lantingxu" }
        val size = sizeOf(main.window.decorView, work.name)!!
        assertTrue("card $size", size.width > 0 && size.height > 0)
        Host.clickable(main.window.decorView, work.name)!!()
        val intent = Host.nextStarted(main, 500)!!
        assertEquals(work.id, intent.getIntExtra(LanrotiaWork::class.java.name, 0))
        val intro = Robolectric.buildActivity(WorkIntroActivity::class.java, intent).setup().get()
        Host.nextStarted(intro, 300)
        Host.clickable(intro.window.decorView, "查看")!!()
        val started = Host.nextStarted(intro, 500)!!
        assertEquals(WorkActivity::class.java.name, started.component!!.className)
        assertEquals(work.id, started.getIntExtra("workId", 0))
    }
}

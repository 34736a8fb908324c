/*
 * Drives one main screen's works tab through three category pages and checks card layout and where
 * a tap leads. After the stub server starts and sample data is installed, worksTab switches pages
 * on the same MainActivity, and nodeOf finds semantics nodes by their text, by default only ones
 * that have a click action. Each card tap is checked through the next started intent, which holds
 * the work's id under LanrotiaWork's class name. The last such intent then builds
 * WorkIntroActivity, whose 查看 control must start WorkActivity with the id under "workId".
 */
package com.galterel.shufa.ui.lanrotia

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.calligraphy.CalligrapherRepository
import com.galterel.shufa.Host
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The works tab's pages and a work card opening its intro (in a JVM of its own: a later test in one JVM does not recompose). */
@RunWith(RobolectricTestRunner::class)
class WorkCardTest {
    /** The compose node showing [label], a tappable one unless [tappable] is false. */
    private fun nodeOf(view: View, label: String, tappable: Boolean = true) = Host.nodes(view).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } && (!tappable || node.config.getOrNull(SemanticsActions.OnClick) != null)
    }

    @Test
    fun theTabsPagesShowTheirCardsAndAWorkCardOpensItsIntroWhichStartsTheWork() {
        StubServer.start()
        installSampleData()
        val main = worksTab("名家")
        // 王羲之's card sits right under 二王's header, not a screen width below it
        val header = nodeOf(main.window.decorView, "二王 (1)", false)!!.boundsInRoot
        val author = nodeOf(main.window.decorView, "王羲之")!!.boundsInRoot
        // The gap from the header's bottom to the card's top must lie between 0 and 30 dp in
        // pixels: at density 2 that is 0 to 60 px.
        assertTrue("$header $author", author.top - header.bottom in 0f..30 * main.resources.displayMetrics.density)
        worksTab("名帖", main)
        assertTrue(Host.texts(main.window.decorView).containsAll(listOf("十大行书 (1)", "楷书名帖 (4)")))
        // a swipe up the page brings 草书名帖 in
        Host.nodes(main.window.decorView).first { SemanticsProperties.VerticalScrollAxisRange in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 500f)
        // The scroll changes content that stays unmeasured until layoutCompose runs, so each poll
        // lays out the views before reading the texts.
        assertTrue(idleUntil(frames = true) { main.window.decorView.layoutCompose(); "草书名帖 (1)" in Host.texts(main.window.decorView) })
        val famous = CalligrapherRepository.allWorks().first { it.name == "自叙帖" && it.author == "怀素" }
        // A positive width shows that the card was laid out, not only present in the semantics
        // tree.
        assertTrue(nodeOf(main.window.decorView, famous.name)!!.size.width > 0)
        Host.clickable(main.window.decorView, famous.name)!!()
        assertEquals(famous.id, Host.nextStarted(main, 500)!!.getIntExtra(LanrotiaWork::class.java.name, 0))
        worksTab("碑帖", main)
        val work = CalligrapherRepository.allWorks().first { it.folder == "lantingxu" }
        val size = nodeOf(main.window.decorView, work.name)!!.size
        assertTrue("card $size", size.width > 0 && size.height > 0)
        Host.clickable(main.window.decorView, work.name)!!()
        val intent = Host.nextStarted(main, 500)!!
        assertEquals(work.id, intent.getIntExtra(LanrotiaWork::class.java.name, 0))
        // The intro is built from the intent the card tap produced, so the id reaches it as the
        // app sends it.
        val intro = Robolectric.buildActivity(WorkIntroActivity::class.java, intent).setup().get()
        Host.nextStarted(intro, 300)
        Host.clickable(intro.window.decorView, "查看")!!()
        val started = Host.nextStarted(intro, 500)!!
        assertEquals(WorkActivity::class.java.name, started.component!!.className)
        // The intro passes the id on under "workId", a different key from the one in the card's
        // intent.
        assertEquals(work.id, started.getIntExtra("workId", 0))
    }
}

package com.galterel.shufa.ui.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.calligraphy.AppSettings
import com.galterel.shufa.Host
import com.galterel.shufa.MainActivity
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer

/** MainActivity's home tab for the home tests (and its 工具 tab for the tool tests): opened over the sample data, its controls tapped through their semantics nodes. */
abstract class HomeTab {
    protected lateinit var main: MainActivity

    @After fun clearFont() {
        AppSettings.putString("homeSelectedFont", "")
        HomeViewModel.savedCalligraphers = emptyList()
    }

    /** MainActivity on its home tab over the sample data; its view model. */
    protected fun home(): HomeViewModel {
        // an open drop-down menu polls its place every frame: frames run only as the tests advance the clock
        ShadowChoreographer.setPaused(true)
        installSampleData()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil(frames = true) { "搜索" in shown() })
        return main.homeViewModel
    }

    /** The activity's window and its popups (drop-down menus): the root views the window manager holds. */
    protected fun roots(): List<View> = Host.windows().filter { it.context.let { c -> c === main || (c as? android.content.ContextWrapper)?.baseContext === main } || it === main.window.decorView }
    /** The windows' texts once laid out (the host never draws the windows, and a lazy list composes new items when laid out). */
    protected fun shown() = roots().flatMap { owners(it); Host.texts(it) }
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun owners(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v.apply { measureAndLayoutForTest() }) else if (v is ViewGroup) (0 until v.childCount).flatMap { owners(v.getChildAt(it)) } else emptyList()
    protected fun nodes() = roots().flatMap(::owners).flatMap { o -> o.semanticsOwner.getAllSemanticsNodes(true).map { o to it } }
    /** The config of the first / last compose node that has [key] (the home list's scroll, the search field's SetText, the viewer's PageRight). */
    protected fun firstWith(key: SemanticsPropertyKey<*>) = nodes().first { key in it.second.config }.second.config
    protected fun lastWith(key: SemanticsPropertyKey<*>) = nodes().last { key in it.second.config }.second.config

    /** A finger's tap on the node showing [label], for the nav bar's buttons, which take raw touches. */
    protected fun touch(label: String) {
        val labelled = { nodes().firstOrNull { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } }
        assertTrue(label, idleUntil(frames = true) { labelled() != null })
        val (owner, node) = labelled()!!
        val at = node.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) (owner as View).dispatchTouchEvent(MotionEvent.obtain(t, t, action, at.x, at.y, 0))
        idleUntil(500, frames = true) { false }
    }

    protected fun tap(label: String) {
        assertTrue(label, idleUntil(frames = true) { roots().any { owners(it); Host.clickable(it, label) != null } })
        roots().reversed().firstNotNullOf { Host.clickable(it, label) }()
        idleUntil(500, frames = true) { false }
    }

    /** The 工具 tab's cell captioned [label], scrolled into view: a tap on its round icon (the caption under it takes no click). */
    protected fun tapTool(label: String) {
        tap(main.toolsTab.title)
        val caption = { nodes().map { it.second }.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } }
        val whole = { caption()?.let { it.boundsInRoot.height >= it.size.height } == true }
        repeat(8) { if (!whole()) lastWith(SemanticsProperties.VerticalScrollAxisRange)[SemanticsActions.ScrollBy].action!!(0f, 150f).also { idleUntil(1000, frames = true) { whole() } } }
        val at = caption()!!.boundsInRoot
        nodes().map { it.second }.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.bottom <= at.top && at.center.x in it.boundsInRoot.left..it.boundsInRoot.right }
            .maxBy { it.boundsInRoot.bottom }.config[SemanticsActions.OnClick].action!!()
        idleUntil(500, frames = true) { false }
    }

    /** Types [text] into the search box and taps 搜索; the results as grouped. */
    protected fun search(vm: HomeViewModel, text: String): Map<Any?, List<LanrotiaSingle>> {
        val before = vm.groupedData().value
        lastWith(SemanticsActions.SetText)[SemanticsActions.SetText].action!!(AnnotatedString(text))
        tap("搜索")
        assertTrue(idleUntil(frames = true) { vm.groupedData().value.let { it != null && it !== before } && !vm.isProcessing.value })
        idleUntil(300, frames = true) { false }
        return vm.groupedData().value!!
    }
}

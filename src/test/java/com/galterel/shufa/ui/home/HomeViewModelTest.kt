package com.galterel.shufa.ui.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.AppSettings
import app.calligraphy.CalligraphyScript
import com.galterel.shufa.Host
import com.galterel.shufa.MainActivity
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** The home tab's search (issues 7, 22): from MainActivity's home tab through its controls, and HomeViewModel's filter search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the result headers are laid out with real text measures
class HomeViewModelTest {
    private lateinit var main: MainActivity

    private val focus = object : FocusManager {
        override fun clearFocus(force: Boolean) {}
        override fun moveFocus(focusDirection: FocusDirection) = false
    }

    @After fun clearFont() {
        AppSettings.putString("homeSelectedFont", "")
        HomeViewModel.savedCalligraphers = emptyList()
    }

    /** MainActivity on its home tab over the sample data; its view model. */
    private fun home(): HomeViewModel {
        // an open drop-down menu polls its place every frame: frames run only as the tests advance the clock
        ShadowChoreographer.setPaused(true)
        installSampleData()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil(frames = true) { "搜索" in shown() })
        return main.homeViewModel
    }

    /** The activity's window and its popups (drop-down menus): the root views the window manager holds. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>
    }.filter { it.context.let { c -> c === main || (c as? android.content.ContextWrapper)?.baseContext === main } || it === main.window.decorView }
    /** The windows' texts once laid out (the host never draws the windows, and a lazy list composes new items when laid out). */
    private fun shown() = roots().flatMap { owners(it); Host.texts(it) }
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun owners(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v.apply { measureAndLayoutForTest() }) else if (v is ViewGroup) (0 until v.childCount).flatMap { owners(v.getChildAt(it)) } else emptyList()
    private fun nodes() = roots().flatMap(::owners).flatMap { o -> o.semanticsOwner.getAllSemanticsNodes(true).map { o to it } }
    /** The config of the first / last compose node that has [key] (the home list's scroll, the search field's SetText, the viewer's PageRight). */
    private fun firstWith(key: SemanticsPropertyKey<*>) = nodes().first { key in it.second.config }.second.config
    private fun lastWith(key: SemanticsPropertyKey<*>) = nodes().last { key in it.second.config }.second.config

    /** A finger's tap on the node showing [label], for the nav bar's buttons, which take raw touches. */
    private fun touch(label: String) {
        val labelled = { nodes().firstOrNull { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } }
        assertTrue(label, idleUntil(frames = true) { labelled() != null })
        val (owner, node) = labelled()!!
        val at = node.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) (owner as View).dispatchTouchEvent(MotionEvent.obtain(t, t, action, at.x, at.y, 0))
        idleUntil(500, frames = true) { false }
    }

    private fun tap(label: String) {
        assertTrue(label, idleUntil(frames = true) { roots().any { owners(it); Host.clickable(it, label) != null } })
        roots().reversed().firstNotNullOf { Host.clickable(it, label) }()
        idleUntil(500, frames = true) { false }
    }

    /** Types [text] into the search box and taps 搜索; the results as grouped. */
    private fun search(vm: HomeViewModel, text: String): Map<Any?, List<com.galterel.shufa.data.LanrotiaSingle>> {
        val before = vm.groupedData().value
        lastWith(SemanticsActions.SetText)[SemanticsActions.SetText].action!!(AnnotatedString(text))
        tap("搜索")
        assertTrue(idleUntil(frames = true) { vm.groupedData().value.let { it != null && it !== before } && !vm.isProcessing.value })
        idleUntil(300, frames = true) { false }
        return vm.groupedData().value!!
    }

    /**
     * One visit of the tab (compose frames run only in a class's first activity while the choreographer is paused):
     * today's cards, the 部件 mode, the 部首 page, the sort menu and the viewer.
     */
    @Test
    fun theTabsControlsSearchSortFilterAndView() {
        val vm = home()
        // the today cards below the empty search
        assertTrue(idleUntil(frames = true) { "今日书法家" in shown() })
        firstWith(SemanticsProperties.VerticalScrollAxisRange)[SemanticsActions.ScrollBy].action!!(0f, 1000f)
        assertTrue(idleUntil(frames = true) { "今日集字" in shown() })
        // the 部件 mode searches by component
        tap("汉字")
        tap("部件")
        assertEquals(setOf("和", "亭", "唐"), search(vm, "口").values.flatten().map { it.chars }.toSet())
        tap("部件")
        tap("汉字")
        // a radical of the drawer's 部首 page narrows an empty search
        touch(app.resource.UiHelper.localize("filter"))
        lastWith(SemanticsActions.PageRight)[SemanticsActions.PageRight].action!!() // a swipe to 部首
        tap("丿")
        assertEquals(setOf("九", "年"), search(vm, "").values.flatten().map { it.chars }.toSet())
        // a tap on the scrim beside the drawer closes it (a raw touch there left it open in this host)
        nodes().last { (_, n) -> SemanticsActions.OnClick in n.config && n.size.height > main.window.decorView.height / 2 }.second.config[SemanticsActions.OnClick].action!!()
        idleUntil(500, frames = true) { false }
        // the sort menu regroups by work and keeps the choice
        tap("默认")
        tap("碑帖")
        assertTrue(idleUntil(frames = true) { "九成宫醴泉铭(2)" in shown() })
        assertEquals("Lanrotia", AppSettings.getString("homeSortType", null))
        // a tapped result opens the viewer over the results, with its caption
        tap("九")
        assertTrue(idleUntil(frames = true) { shown().any { it.startsWith("九 《九成宫醴泉铭》") } })
    }

    @Test
    fun searchListsSinglesGroupedByWork() {
        installSampleData()
        AppSettings.putString("homeSortType", "Lanrotia")
        val vm = HomeViewModel()
        vm.searchText.value = "永"
        vm.search(focus, ApplicationProvider.getApplicationContext())
        assertTrue(idleUntil { vm.groupedData().value != null && !vm.isProcessing.value })
        val groups = vm.groupedData().value!!
        // the groups follow the singles, least broken first (sortWorks)
        assertEquals(setOf("兰亭序", "九成宫醴泉铭"), groups.keys.map { it.toString().substringBefore('_') }.toSet())
        assertTrue(groups.values.flatten().all { it.chars == "永" })
    }

    @Test
    fun aStrokeFilterNarrowsTheList() {
        installSampleData()
        val vm = HomeViewModel()
        vm.filter.selectedStrokes.value = listOf(5)
        vm.search(focus, ApplicationProvider.getApplicationContext())
        assertTrue(idleUntil { vm.groupedData().value != null && !vm.isProcessing.value })
        val singles = vm.groupedData().value!!.values.flatten()
        assertTrue(singles.isNotEmpty() && singles.all { it.strokeCount == 5 })
    }

    @Test
    fun emptySearchShowsItsMessage() {
        val vm = HomeViewModel()
        vm.search(focus, ApplicationProvider.getApplicationContext())
        assertTrue(vm.messageHost.visible.value)
        assertEquals(app.resource.UiHelper.localize("search_text_is_empty"), vm.messageHost.message)
    }

    @Test
    fun fontChoiceSurvivesANewViewModel() {
        val font = CalligraphyScript.entries.last()
        HomeViewModel().selectFont(font)
        assertEquals(font, HomeViewModel().currentFont.value)
    }
}

package com.galterel.shufa.ui.home

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.AppSettings
import app.calligraphy.CalligraphyScript
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The home tab's search: from MainActivity's home tab through its controls, and HomeViewModel's filter search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the result headers are laid out with real text measures
class HomeViewModelTest : HomeTab() {
    private val focus = object : FocusManager {
        override fun clearFocus(force: Boolean) {}
        override fun moveFocus(focusDirection: FocusDirection) = false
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
        // a swipe shows the group's other character (九 is 2/2, 年 1/2) with its caption; the back arrow (a 31 dp icon) closes the viewer
        lastWith(SemanticsActions.PageLeft)[SemanticsActions.PageLeft].action!!()
        assertTrue(idleUntil(frames = true) { shown().let { s -> s.any { it.startsWith("年 《九成宫醴泉铭》") } && s.none { it.startsWith("九 《") } } })
        val back = (31 * main.resources.displayMetrics.density).roundToInt()
        nodes().last { (_, n) -> SemanticsActions.OnClick in n.config && n.size.width == back }.second.config[SemanticsActions.OnClick].action!!()
        assertTrue(idleUntil(frames = true) { shown().none { it.startsWith("年 《") } })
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

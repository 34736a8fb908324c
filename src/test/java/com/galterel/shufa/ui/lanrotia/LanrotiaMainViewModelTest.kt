/*
 * Exercises the works tab's view model against the sample data. It checks the author and pinyin
 * groupings, and a page-text search whose hit opens WorkActivity at the matched page. A name
 * search opens one work's intro or lists several works. The chosen script and sort order must also
 * be restored by a fresh view model. The tests that search or open screens start the stub server
 * first and build MainActivity, whose tab owns the view model.
 */
package com.galterel.shufa.ui.lanrotia

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.calligraphy.CalligraphyScript
import app.lanrotia.action.ContextAction
import app.lanrotia.lambdas.LanrotiaImageMatch
import app.lanrotia.lambdas.OrderType
import app.lanrotia.ui.SortOrder
import app.lanrotia.ui.buildSelectedCalliTabInfo
import app.resource.UiHelper
import app.ui.compose.UiEventHandler
import com.galterel.shufa.Host
import com.galterel.shufa.MainActivity
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The works tab's list and search through the tab's view model. */
@RunWith(RobolectricTestRunner::class)
class LanrotiaMainViewModelTest {
    /**
     * A focus manager that does nothing, passed to submitSearch where no composition supplies one;
     * moveFocus reports that no move happened.
     */
    private val focus = object : FocusManager {
        override fun clearFocus(force: Boolean) {}
        override fun moveFocus(focusDirection: FocusDirection) = false
    }

    @Test
    fun worksGroupByAuthorAndByPinyin() {
        installSampleData()
        val vm = LanrotiaMainViewModel()
        val byAuthor = vm.getGroupsForOrder(OrderType.Author, false)
        // Group values are lists of stacks, so they are flattened first; sorting the names makes
        // the check independent of order inside the 颜真卿 group.
        assertEquals(listOf("多宝塔碑", "颜勤礼碑"), byAuthor.entries.first { it.key.toString().contains("颜真卿") }.value.flatten().map { it.name }.sorted())
        val byPinyin = vm.getGroupsForOrder(OrderType.Az, false)
        // Under the pinyin order, the L group holds 兰亭序 and nothing else.
        assertEquals(listOf("兰亭序"), byPinyin.entries.first { it.key.toString() == "L" }.value.flatten().map { it.name })
    }

    @Test
    fun searchInPageTextFindsTheRightWorkAndAHitOpensItsPage() {
        StubServer.start()
        installSampleData()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.clickable(main.window.decorView, main.lanrotiaTab.title)!!()
        val vm = main.lanrotiaViewModel
        vm.searchText.value = "居高" // typed into the search box
        // Its result is not checked; the call only waits up to 300 ms before 搜索 is tapped.
        Host.nextStarted(main, 300)
        Host.clickable(main.window.decorView, "搜索")!!()
        assertTrue(idleUntil { vm.selectionMode.value })
        // The image-match group's key is 匹配 plus the localized lanrotia_img string; single() fails
        // unless exactly one page matched.
        val match = vm.selectedWorks.value["匹配" + UiHelper.localize("lanrotia_img")]!!.single() as LanrotiaImageMatch
        assertEquals("九成宫醴泉铭", match.work.name)
        // the hit's group is titled with its work's name, not the work's folder
        assertTrue(idleUntil(frames = true) { main.window.decorView.layoutCompose(); "九成宫醴泉铭 (1)" in Host.texts(main.window.decorView) })
        // the match row's tap (ImageMatchItem) opens the work at the matched page
        ContextAction(5, main, match.images.single())()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WorkActivity::class.java.name, intent.component!!.className)
        assertEquals(match.work.id, intent.getIntExtra("workId", 0))
        // A default of -1 keeps a missing extra from passing as page 0.
        assertEquals(match.images.single().index, intent.getIntExtra("workIndex", -1))
        val viewer = Robolectric.buildActivity(WorkActivity::class.java, intent).create().get()
        // create alone already puts the pager on the matched page, so its current item resolves to
        // the hit's image index.
        assertEquals(match.images.single().index, viewer.viewModel.getImage(viewer.binding.viewPager.currentItem).image.index)

        // a keyword that ends its page's text: the row's snippet runs to the text's end
        assertTrue(vm.submitSearch(focus, "碑文", null))
        // The row is found by its text alone: it must start with 大唐 and end exactly at the
        // keyword.
        assertTrue(idleUntil(frames = true) { main.window.decorView.layoutCompose(); Host.texts(main.window.decorView).any { it.startsWith("大唐") && it.endsWith("碑文") } })
    }

    @Test
    fun aFoundWorkTappedInTheTabOpensItsIntroAndSeveralShowTheChooser() {
        StubServer.start()
        installSampleData()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = main.lanrotiaViewModel
        assertTrue(vm.submitSearch(focus, "碑", null))
        assertTrue(idleUntil { vm.selectionMode.value })
        @Suppress("UNCHECKED_CAST")
        val stacks = vm.selectedWorks.value["匹配碑帖"]!! as List<List<LanrotiaWork>>
        // A stack of one work opens that work's intro, with the id under LanrotiaWork's class
        // name; single() fails if the first stack holds more than one work.
        vm.handleWorkSelection(stacks.first())
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WorkIntroActivity::class.java.name, intent.component!!.className)
        assertEquals(stacks.first().single().id, intent.getIntExtra(LanrotiaWork::class.java.name, 0))
        // Several works at once start nothing; the tab instead shows a list holding exactly these
        // works, in any order.
        vm.handleWorkSelection(stacks.flatten())
        assertTrue(vm.showWorkList.value)
        assertEquals(stacks.flatten().toSet(), vm.works.value.toSet())
    }

    @Test
    fun scriptFilterAndOrderSurviveANewViewModel() {
        installSampleData()
        val vm = LanrotiaMainViewModel()
        vm.buildSelectedCalliTabInfo(CalligraphyScript.Xing)
        // The handler is invoked directly with the Az order, as the sort control would invoke it.
        UiEventHandler(vm, SortOrder.Az, mutableStateOf(true), 3)()
        // A fresh view model must read the script and order back from storage, so everything
        // asserted below comes from the restored state.
        val again = LanrotiaMainViewModel()
        assertEquals(SortOrder.Az, again.sortOrder.value)
        val works = again.groupedWorks.value.values.flatten().flatten()
        // With the Xing script chosen, only 兰亭序 and 蜀素帖 remain, grouped by initial as L and S.
        assertEquals(listOf("兰亭序", "蜀素帖"), works.map { it.name }.sorted())
        assertEquals(setOf("L", "S"), again.groupedWorks.value.keys.map { it.toString() }.toSet())
    }
}

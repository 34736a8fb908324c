package com.galterel.shufa.ui.lanrotia

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.lanrotia.lambdas.LanrotiaImageMatch
import app.lanrotia.lambdas.OrderType
import app.resource.UiHelper
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The works tab's list and search (issue 8) through the tab's view model. */
@RunWith(RobolectricTestRunner::class)
class LanrotiaMainViewModelTest {
    @Test
    fun worksGroupByAuthorAndByPinyin() {
        installSampleData()
        val vm = LanrotiaMainViewModel()
        val byAuthor = vm.getGroupsForOrder(OrderType.Author, false)
        assertEquals(listOf("多宝塔碑", "颜勤礼碑"), byAuthor.entries.first { it.key.toString().contains("颜真卿") }.value.flatten().map { it.name }.sorted())
        val byPinyin = vm.getGroupsForOrder(OrderType.Az, false)
        assertEquals(listOf("兰亭序"), byPinyin.entries.first { it.key.toString() == "L" }.value.flatten().map { it.name })
    }

    @Test
    fun searchInPageTextFindsTheRightWork() {
        installSampleData()
        val vm = LanrotiaMainViewModel()
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        assertTrue(vm.submitSearch(focus, "居高", null))
        assertTrue(idleUntil { vm.selectionMode.value })
        val match = vm.selectedWorks.value["匹配" + UiHelper.localize("lanrotia_img")]!!.single() as LanrotiaImageMatch
        assertEquals("九成宫醴泉铭", match.work.name)
    }
}

package com.galterel.shufa.ui.home

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.AppSettings
import app.calligraphy.CalligraphyScript
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab's search (issue 7) through HomeViewModel, as the search box calls it. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val focus = object : FocusManager {
        override fun clearFocus(force: Boolean) {}
        override fun moveFocus(focusDirection: FocusDirection) = false
    }

    @After fun clearFont() = AppSettings.putString("homeSelectedFont", "")

    @Test
    fun searchListsSinglesGroupedByWork() {
        installSampleData()
        AppSettings.putString("homeSortType", "Lanrotia")
        val vm = HomeViewModel()
        vm.searchText.value = "永"
        vm.search(focus, ApplicationProvider.getApplicationContext())
        assertTrue(idleUntil { vm.groupedData().value != null && !vm.isProcessing.value })
        val groups = vm.groupedData().value!!
        assertEquals(listOf("兰亭序", "九成宫醴泉铭"), groups.keys.map { it.toString().substringBefore('_') })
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

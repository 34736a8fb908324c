package com.galterel.shufa.ui.tool

import app.ui.tool.getExpectedItems
import com.galterel.shufa.Host
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YitiziTest {
    /** 第一批异体字整理表: the list loads in its list form (title, group headers); with search on (the top bar's toggle), 羣 typed and 搜索 tapped, 群〔羣〕 is listed. */
    @Test
    fun listLoadsAndSearchFindsTheRow() {
        installSampleData()
        val activity = Robolectric.buildActivity(YitiziActivity::class.java).setup().get()
        assertEquals(5, activity.viewModel.collections.value.size)
        assertTrue(idleUntil(2000, frames = true) { "共5组" in Host.texts(activity.window.decorView) })
        activity.viewModel.isSearching.value = true
        activity.viewModel.searchText.value = "羣"
        idleUntil(2000, frames = true) { Host.clickable(activity.window.decorView, "搜索") != null }
        Host.clickable(activity.window.decorView, "搜索")!!.invoke()
        assertEquals(listOf("第一批异体字整理表", "群〔羣〕"), activity.viewModel.getExpectedItems().map { it.toString() })
    }
}

package com.galterel.shufa.ui.tool

import app.ui.tool.getExpectedItems
import com.galterel.shufa.Host
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JianhuaziTest {
    /** 简化字总表 as the tools tab opens it: in search mode, 髮 typed and 搜索 tapped, the row 发〔發髮〕 is listed. */
    @Test
    fun searchFindsTheRow() {
        installSampleData()
        val activity = Robolectric.buildActivity(JianhuaziActivity::class.java).setup().get()
        activity.viewModel.isSearching.value = true
        activity.viewModel.searchText.value = "髮"
        idleUntil(2000, frames = true) { Host.clickable(activity.window.decorView, "搜索") != null }
        Host.clickable(activity.window.decorView, "搜索")!!.invoke()
        assertEquals(listOf("简化字总表", "发〔發髮〕"), activity.viewModel.getExpectedItems().take(2).map { it.toString() })
    }
}

package com.galterel.shufa.ui.tool

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.MutableState
import app.ui.tool.StateToggleAction
import app.ui.tool.getExpectedItems
import com.galterel.shufa.Host
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import com.galterel.shufa.ui.lanrotia.layoutCompose
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JianhuaziTest {
    /**
     * 简化字表 as the tools tab opens it: the page shows its title and the three table tabs; the top bar's search
     * toggle (an icon without a label, so its handler as the page builds it) turns search on; 髮 typed and 搜索
     * tapped, the row 发〔發髮〕 is listed; 書 searched next, the same row shows 书〔書〕.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun searchFindsTheRow() {
        installSampleData()
        val activity = Robolectric.buildActivity(JianhuaziActivity::class.java).setup().get()
        val page = listOf("简化字表", "简化字总表", "合并字表", "同形字表")
        assertTrue(idleUntil(2000, frames = true) { Host.texts(activity.window.decorView).containsAll(page) })
        StateToggleAction(0, activity.viewModel.isSearching as MutableState<Any?>)()
        activity.viewModel.searchText.value = "髮"
        idleUntil(2000, frames = true) { Host.clickable(activity.window.decorView, "搜索") != null }
        Host.clickable(activity.window.decorView, "搜索")!!.invoke()
        assertEquals(listOf("简化字总表", "发〔發髮〕"), activity.viewModel.getExpectedItems().take(2).map { it.toString() })
        // the glyph rows are TextViews (their text holds the 〔〕 brackets)
        val rows = { ArrayList<View>().also { activity.window.decorView.apply { layoutCompose() }.findViewsWithText(it, "〔", View.FIND_VIEWS_WITH_TEXT) }
            .map { (it as TextView).text.toString() } }
        idleUntil(2000, frames = true) { rows() == listOf("发〔發髮〕") }
        assertEquals(listOf("发〔發髮〕"), rows())
        activity.viewModel.searchText.value = "書"
        Host.clickable(activity.window.decorView, "搜索")!!.invoke()
        idleUntil(2000, frames = true) { rows() == listOf("书〔書〕") }
        assertEquals(listOf("书〔書〕"), rows())
    }
}

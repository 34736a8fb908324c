package com.galterel.shufa.ui.tool

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.galterel.shufa.Host
import com.galterel.shufa.idleUntil
import com.galterel.shufa.ui.home.HomeTab
import com.galterel.shufa.ui.lanrotia.SingleActivityTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The 异体字表's rows from the 工具 tab, in a class of its own (a later test in one JVM does not recompose). */
@RunWith(RobolectricTestRunner::class)
class YitiziSheetTest : HomeTab() {
    /** 工具 → 异体字表: a finger tap on each sample row (a text view without semantics) opens its sheet on the variant's Kangxi entry. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun eachRowOpensItsEntry() {
        home()
        tapTool("异体字表")
        val page = Robolectric.buildActivity(YitiziActivity::class.java, Host.nextStarted(main, 2000)!!).setup().get()
        assertTrue(idleUntil(frames = true) { "共5组" in Host.texts(page.window.decorView) })
        val root = (page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        fun row(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it), text) } }
        val at = IntArray(2)
        for (label in listOf("杯〔盃〕", "峰〔峯〕", "略〔畧〕", "群〔羣〕", "之〔㞢〕")) {
            val whole = { root.measureAndLayoutForTest(); row(page.window.decorView, label)?.let { it.getLocationInWindow(at); at[1] + it.height <= page.window.decorView.height } == true }
            repeat(5) { if (!whole()) root.semanticsOwner.getAllSemanticsNodes(true).last { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 150f).also { idleUntil(600, frames = true) { false } } }
            val v = row(page.window.decorView, label)!!
            SingleActivityTest.touches(page.window.decorView, listOf(0, 1).map { Triple(it, at[0] + v.width / 2f, at[1] + v.height / 2f) })
            // the sheet heads its page with the variant's Kangxi entry (its character, then 卷别, 部首 ...)
            assertTrue(label, idleUntil(frames = true) { ShadowDialog.getLatestDialog()?.let { it.isShowing && Host.texts(it.window!!.decorView).let { t -> label.substring(2, 3) in t && t.any { s -> s.startsWith("卷别：") } } } == true })
            val sheet = ShadowDialog.getLatestDialog()
            sheet.onBackPressed()
            idleUntil(frames = true) { !sheet.isShowing }
        }
    }
}

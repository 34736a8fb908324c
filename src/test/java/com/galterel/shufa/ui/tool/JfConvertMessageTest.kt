/*
 * Opens the converter from the tools tab through HomeTab's home and tapTool, and builds
 * JfConverterActivity from the intent that the tap started. It then checks the converter's two
 * error dialogs. The local says() polls until the latest dialog is showing and contains the given
 * text. The server failure is produced by StubServer.setFailing on the convert path.
 */
package com.galterel.shufa.ui.tool

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.galterel.shufa.Host
import com.galterel.shufa.idleUntil
import com.galterel.shufa.ui.home.HomeTab
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The converter's messages, in a class of its own: MainActivity's tabs don't start under JfConvertTest's compose rule. */
@RunWith(RobolectricTestRunner::class)
class JfConvertMessageTest : HomeTab() {
    /** 工具 → 简繁转换: 轉為繁體 with nothing typed says 请输入要转换的文字; with 书法 typed and the server failing, 出错了，请重试. */
    @Test
    fun aConversionSaysWhyItFails() {
        StubServer.start()
        home()
        tapTool("简繁转换")
        val page = Robolectric.buildActivity(JfConverterActivity::class.java, Host.nextStarted(main, 2000)!!).setup().get()
        fun says(text: String) = idleUntil(frames = true) { ShadowDialog.getLatestDialog()?.let { it.isShowing && text in Host.texts(it.window!!.decorView) } == true }
        assertTrue(idleUntil(frames = true) { Host.clickable(page.window.decorView, "轉為繁體") != null })
        Host.clickable(page.window.decorView, "轉為繁體")!!()
        assertTrue(says("请输入要转换的文字"))
        Host.clickable(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!()
        // The text is set through the SetText action of the first node that has one.
        Host.nodes(page.window.decorView).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("书法"))
        StubServer.setFailing("Opencc/Convert", true)
        Host.clickable(page.window.decorView, "轉為繁體")!!()
        assertTrue(says("出错了，请重试"))
        // The failure is turned off again once the error message has been seen.
        StubServer.setFailing("Opencc/Convert", false)
    }
}

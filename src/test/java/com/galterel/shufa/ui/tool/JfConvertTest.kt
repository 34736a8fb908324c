/*
 * Tests the traditional-Chinese converter in two ways. The first test types into one
 * JfConverterActivity through the compose rule, runs it to destroy, and expects a new activity's
 * view model to start with that text. The second calls JfConvertViewModel.convert with HansToHant
 * against the stub server. It then idles the main looper every 50 ms, for up to 10 s, until
 * inputText is filled.
 */
package com.galterel.shufa.ui.tool

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import com.galterel.shufa.idleUntil
import com.galterel.shufa.util.TranslateMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class JfConvertTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The converter reopens with the text last typed into its field. */
    @Test
    fun reopensWithTheLastText() {
        val first = Robolectric.buildActivity(JfConverterActivity::class.java).setup()
        compose.onNode(hasSetTextAction()).performTextInput("书法")
        first.pause().stop().destroy()
        val again = Robolectric.buildActivity(JfConverterActivity::class.java).setup().get()
        assertTrue(idleUntil { again.viewModel.searchText.value == "书法" })
    }

    @Test
    fun convertsToTraditionalThroughTheServer() {
        StubServer.start()
        val vm = JfConvertViewModel()
        vm.searchText.value = "书法"
        vm.convert(TranslateMode.HansToHant)
        val end = System.currentTimeMillis() + 10000
        while (vm.inputText.value.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The converted text lands in inputText, the field the loop watched; after a timeout it is
        // still empty, and the assert reports that.
        assertEquals("書法", vm.inputText.value)
    }
}

package com.galterel.shufa.ui.tool

import android.os.Looper
import com.galterel.shufa.util.TranslateMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class JfConvertTest {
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
        assertEquals("書法", vm.inputText.value)
    }
}

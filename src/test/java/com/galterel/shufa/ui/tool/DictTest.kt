package com.galterel.shufa.ui.tool

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import app.resource.DataInstaller
import app.ui.ActionButton
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class DictTest {
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun kangxiLookupShowsTheEntry() {
        DataInstaller.installDict(ActionButton(Robolectric.buildActivity(ComponentActivity::class.java).get(), MutableLiveData()))
        val vm = KangxiViewModel()
        vm.searchText.value = "永"
        vm.reset()
        waitFor { vm.results.value['永'] != null }
        assertTrue(vm.results.value['永']!!.text.contains("于憬切"))
    }

    @Test
    fun guhanyuLookupShowsTheMeanings() {
        StubServer.start()
        DataInstaller.installDict(ActionButton(Robolectric.buildActivity(ComponentActivity::class.java).get(), MutableLiveData()))
        val vm = GuhanyuViewModel()
        vm.searchText.value = "永"
        vm.reset()
        waitFor { vm.results.value?.get('永') != null }
        assertTrue(vm.results.value!!['永']!!.contents[0].meaning.contains("水流长"))
    }
}

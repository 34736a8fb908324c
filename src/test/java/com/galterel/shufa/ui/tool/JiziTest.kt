package com.galterel.shufa.ui.tool

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import app.resource.DataInstaller
import app.ui.ActionButton
import app.ui.tool.CharSelectionState
import fontkit.calligrapherLookup2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JiziTest {
    private fun install() {
        val button = ActionButton(Robolectric.buildActivity(ComponentActivity::class.java).get(), MutableLiveData())
        DataInstaller.installDict(button)
        DataInstaller.installResource(button, 50)
    }

    private fun search(vm: JiziViewModel, text: String): List<CharSelectionState> {
        var done = false
        Thread { runBlocking { vm.search(text, false) { done = it } } }.start()
        val end = System.currentTimeMillis() + 20000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return vm.results.value
    }

    @Test
    fun typingListsCandidatesFromTheWorks() {
        install()
        val results = search(JiziViewModel(), "永之")
        assertEquals(listOf('永', '之'), results.map { it.character })
        val yong = results[0].visibleSingles.map { it.id }
        val zhi = results[1].visibleSingles.map { it.id }
        assertTrue(yong.containsAll(listOf(10001, 10032)))
        assertTrue(zhi.containsAll(listOf(10005, 10027)))
        assertFalse(zhi.contains(10030)) // broken level 4
    }

    @Test
    fun aCalligrapherFilterNarrowsTheCandidates() {
        install()
        val vm = JiziViewModel()
        vm.selectedAuthors.value = listOfNotNull(calligrapherLookup2("欧阳询"))
        assertEquals(listOf(10032), search(vm, "永")[0].visibleSingles.map { it.id })
    }
}

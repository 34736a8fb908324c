/*
 * Drives MainActivity's home tab through HomeTab's helpers. Two calligraphers are picked in the
 * calligrapher panel, and a search for 书 must then return only their works. After the 集字 settings
 * switch is clicked, the same search must also return 赵孟頫, placed after both picks. The view model
 * from home() is shared, so the second search still runs with the first search's picks.
 */
package com.galterel.shufa.ui.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.calligraphy.CalligraphyTextUtils
import app.resource.UiHelper
import app.ui.dashboard.SettingKey
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.idleUntil
import com.galterel.shufa.ui.dashboard.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Calligraphers picked with 书法家 narrow the home search; with the 集字 setting on they only come first. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalligrapherFilterTest : HomeTab() {
    @Test
    fun pickedCalligraphersFilterTheResultsOrWithJiziComeFirst() {
        val vm = home()
        // authors maps each grouped single, in group order, to its work's author, so both set
        // equality and the last position can be checked.
        val authors = { groups: Map<Any?, List<LanrotiaSingle>> -> groups.values.flatten().map { CalligraphyTextUtils.getWorkOfSingle(it).author } }
        // the panel's avatars are labelled with the names (or dynasty·name in its A-Z order)
        touch(UiHelper.localize("calligrapher"))
        assertTrue(idleUntil(frames = true) { shown().any { it.endsWith("颜真卿") } })
        for (name in listOf("颜真卿", "柳公权")) tap(shown().first { it.endsWith(name) })
        // The 已选(2) count confirms both taps registered before the panel is closed.
        assertTrue(idleUntil(frames = true) { shown().any { it.startsWith("已选(2)") } })
        touch(UiHelper.localize("calligrapher")) // closes the panel
        assertEquals(setOf("颜真卿", "柳公权"), authors(search(vm, "书")).toSet())
        // 赵孟頫 must be absent from the screen too, not only from the returned groups.
        assertTrue("赵孟頫" !in shown())

        // the 集字 settings page's switch on: the picks come first, 赵孟頫's 书 after them
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(main, SettingsActivity::class.java)
            .putExtra(SettingKey::class.simpleName, SettingKey.Jizi.toString())).setup().get()
        // switch walks the view tree depth first. At each compose root it lays the root out and
        // takes its first node with a toggleable state, returning null if no root has one.
        @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
        fun switch(v: View): SemanticsNode? = when (v) {
            is RootForTest -> v.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { SemanticsProperties.ToggleableState in it.config }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { switch(v.getChildAt(it)) }
            else -> null
        }
        // The switch is awaited because the settings page composes over frames.
        assertTrue(idleUntil(frames = true) { switch(settings.window.decorView) != null })
        switch(settings.window.decorView)!!.config[SemanticsActions.OnClick].action!!()
        // This search reuses vm, so the calligraphers picked earlier still apply.
        val all = authors(search(vm, "书"))
        assertEquals("赵孟頫", all.last())
        assertEquals(setOf("颜真卿", "柳公权"), all.dropLast(1).toSet())
        // Of the shown texts that are authors of the results, the last must be 赵孟頫, so the screen
        // order matches the returned order.
        assertEquals("赵孟頫", shown().last { it in all })
    }
}

/*
 * Calls the page's generate action, ActionLambda, directly. It passes a FocusManager that does
 * nothing, a fresh JiziPageViewModel, a set-up ComponentActivity, the text state and 10. It then
 * reads the refusal from the view model's message host.
 */
package com.galterel.shufa.ui.tool

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.lanrotia.ui.ActionLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jizi tab page (JiziPage): its "generate" button checks the text before opening JiziActivity. */
@RunWith(RobolectricTestRunner::class)
class JiziPageTest {
    @Test
    fun thePagesGenerateRefusesEmptyTextAndTooManyCharactersForNonVip() {
        val page = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A stub FocusManager: clearing focus does nothing, and moving focus reports false.
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        val vm = JiziPageViewModel()
        val text = mutableStateOf("")
        // the page's "generate" button, as ScaffoldBodyContent builds it
        ActionLambda(focus, vm, page, text, 10)()
        assertEquals("集字文本不能为空", vm.messageHost.message)
        // Twelve characters, more than the 10 that the message names.
        text.value = "永和九年岁在癸丑暮春之初"
        ActionLambda(focus, vm, page, text, 10)()
        assertTrue(vm.messageHost.message!!.startsWith("非VIP用户每次最多集10个字"))
        // Neither refused call started an activity.
        assertEquals(null, shadowOf(page).nextStartedActivity)
    }
}

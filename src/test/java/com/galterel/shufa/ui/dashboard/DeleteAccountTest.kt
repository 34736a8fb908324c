/*
 * Checks that deleting a signed-in non-VIP account through the user page's menu asks for
 * confirmation, and that confirming removes the user from StubServer. The steps come from a plain
 * UserTest instance's helpers.
 */
package com.galterel.shufa.ui.dashboard

import app.resource.UiHelper
import com.galterel.shufa.Host
import com.galterel.shufa.idleUntil
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Its own JVM: the menu's popup opens only in a JVM's first test. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private val user = UserTest()

    @Before
    fun frames() = user.frames()

    @Test
    fun deletingIsConfirmedWithOk() {
        val id = user.logIn("13900000004")
        val activity = user.openUserPage(UiHelper.localize("none_vip"))
        user.deleteThroughTheMenu(activity)
        // The dialog is awaited before its confirm button is looked up, since getLatestDialog is
        // null until a dialog has shown.
        assertTrue(idleUntil(frames = true) { ShadowDialog.getLatestDialog()?.isShowing == true })
        Host.clickable(ShadowDialog.getLatestDialog().window!!.decorView, UiHelper.localize("confirm"))!!()
        assertTrue(idleUntil(frames = true) { StubServer.users.get(id) == null })
    }
}

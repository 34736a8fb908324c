package com.galterel.shufa.ui.dashboard

import android.os.Looper
import app.calligraphy.AccountType
import app.calligraphy.LoginState
import app.resource.UiHelper
import com.galterel.shufa.verify.PhoneViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class UserTest {
    private fun logIn(phone: String): String {
        StubServer.start()
        val vm = PhoneViewModel()
        vm.autoLoginEnabled.value = true
        vm.phoneState.value = phone
        vm.codeInput.value = "1234"
        assertTrue(runBlocking { vm.login(AccountType.Phone) })
        return StubServer.users.findByUid("86$phone").id
    }

    @Test
    fun renameReachesTheServerAndShowsTheNewName() {
        val id = logIn("13900000001")
        val activity = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        activity.submitUsername("  墨香  ")
        val end = System.currentTimeMillis() + 10000
        while (LoginState.getUsername() != "墨香" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("墨香", StubServer.users.get(id).username)
        assertEquals("墨香", LoginState.getUsername())
    }

    @Test
    fun deletingAVipAccountIsRefused() {
        val id = logIn("13900000002")
        StubServer.users.setVip(id, "2099-01-01 00:00:00")
        logIn("13900000002")
        val activity = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        activity.deleteAccount()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UiHelper.localize("account_vip_no_delete"), activity.viewModel.dialog.title)
        assertNotNull(StubServer.users.get(id))
    }
}

package com.galterel.shufa.verify

import app.calligraphy.AccountType
import app.calligraphy.LoginPrefs
import app.calligraphy.LoginState
import app.resource.UiHelper
import com.galterel.shufa.Host
import com.galterel.shufa.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    @Test
    fun phoneAndCodeLogInAndStoreTheUser() {
        StubServer.start()
        val vm = PhoneViewModel()
        vm.autoLoginEnabled.value = true
        vm.phoneState.value = "13800000000"
        vm.codeInput.value = "123456"
        assertTrue(runBlocking { vm.login(AccountType.Phone) })
        assertTrue(LoginState.isLoggedIn())
        assertEquals(StubServer.users.findByUid("8613800000000").id, LoginState.getUserId())
    }

    @Test
    fun malformedNumberIsRefused() {
        StubServer.start()
        val vm = PhoneViewModel()
        vm.autoLoginEnabled.value = true
        vm.phoneState.value = "12345"
        vm.codeInput.value = "123456"
        val users = StubServer.users.size()
        assertFalse(runBlocking { vm.login(AccountType.Phone) })
        assertEquals(users, StubServer.users.size())
    }

    @Test
    fun loginWithoutAgreeingSaysWhyInTheMessageDialog() {
        LoginPrefs.verifyAgreePrivacy = false
        val page = Robolectric.buildActivity(PhoneVerifyActivity::class.java).setup().get()
        Host.nextStarted(page, 300)
        Host.clickable(page.window.decorView, "重新验证")?.invoke() // a number signed in before shows first
        Host.nextStarted(page, 300)
        Host.clickable(page.window.decorView, "登录")!!()
        assertTrue(idleUntil(frames = true) { ShadowDialog.getLatestDialog()?.let { UiHelper.localize("agree_privacy_first") in Host.texts(it.window!!.decorView) } == true })
    }
}

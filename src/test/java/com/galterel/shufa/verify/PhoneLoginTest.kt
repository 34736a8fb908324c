package com.galterel.shufa.verify

import app.calligraphy.AccountType
import app.calligraphy.LoginState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}

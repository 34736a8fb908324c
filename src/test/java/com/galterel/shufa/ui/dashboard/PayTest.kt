/*
 * Walks a yearly VIP purchase: a phone login against StubServer, VipActivity's yearly choice, the
 * PayActivity that choice starts, and its WeChat pay action. The test then checks that the pay
 * dialog reports the payment as unfinished. It also checks that neither LoginState nor the
 * server's user record became VIP.
 */
package com.galterel.shufa.ui.dashboard

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.calligraphy.AccountType
import app.calligraphy.LoginState
import app.calligraphy.SearchState
import com.galterel.shufa.verify.PhoneViewModel
import kotlinx.coroutines.runBlocking
import com.galterel.shufa.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PayTest {
    @Test
    fun payingThroughTheStandInLeavesTheUserUnpaid() {
        StubServer.start()
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        // The active network is given the internet capability, so connectivity checks see a
        // connected device.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().apply { shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val login = PhoneViewModel().apply {
            autoLoginEnabled.value = true
            phoneState.value = "13900000003"
            codeInput.value = "1234"
        }
        // runBlocking waits for the suspending login; a false result fails the test before any
        // page opens.
        assertTrue(runBlocking { login.login(AccountType.Phone) })
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        // The yearly click waits for SearchState's packages to load; this idleUntil's result is
        // not asserted.
        idleUntil { SearchState.vipPackages.value != null }
        // Tab 1 is selected before onYearlyClick, and the Intent it starts carries the package the
        // pay page reports by name.
        vip.viewModel.selectedTab.intValue = 1
        vip.viewModel.onYearlyClick.invoke()
        val intent = shadowOf(vip).nextStartedActivity
        val pay = Robolectric.buildActivity(PayActivity::class.java, intent).setup().get()
        assertEquals("年度会员", pay.vipPackage.name)
        pay.payOptions.getValue(PayType.WeChatPay).action()
        idleUntil { pay.dialog.visible.value }
        assertEquals("支付未完成", pay.dialog.message)
        assertFalse(LoginState.isVip())
        // The server record is looked up by uid, the phone number prefixed with 86, as UserTest's
        // logIn builds it.
        assertFalse(StubServer.users.findByUid("8613900000003").vip)
    }
}

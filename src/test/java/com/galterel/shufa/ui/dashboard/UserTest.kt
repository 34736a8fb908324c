package com.galterel.shufa.ui.dashboard

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.AccountType
import app.calligraphy.LoginState
import app.resource.UiHelper
import com.galterel.shufa.Host
import com.galterel.shufa.MainActivity
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import com.galterel.shufa.setDeviceId
import com.galterel.shufa.verify.PhoneViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the menu opens only in a JVM's first test: deleting... comes first
class UserTest {
    /** One frame a 16 ms step of the clock, as on a device (with Robolectric's instant frames the menu's popup never idles). */
    @Before
    fun frames() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    fun logIn(phone: String): String {
        StubServer.start()
        val vm = PhoneViewModel()
        vm.autoLoginEnabled.value = true
        vm.phoneState.value = phone
        vm.codeInput.value = "1234"
        assertTrue(runBlocking { vm.login(AccountType.Phone) })
        return StubServer.users.findByUid("86$phone").id
    }

    /** The VIP page shows the signed-in user's state; tapping it opens the user page. */
    fun openUserPage(status: String): UserActivity {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        assertTrue(idleUntil(frames = true) { Host.clickable(vip.window.decorView, status) != null })
        Host.clickable(vip.window.decorView, status)!!()
        val user = Robolectric.buildActivity(UserActivity::class.java, Host.nextStarted(vip, 1000)!!).setup().get()
        idleUntil(300, frames = true) { false }
        return user
    }

    /** Taps the top bar's menu icon (the rightmost control without text), then the menu's 注销账号. */
    fun deleteThroughTheMenu(activity: UserActivity) {
        Host.nodes(activity.window.decorView).filter { SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config &&
            SemanticsProperties.Text !in it.config }.maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!()
        Snapshot.sendApplyNotifications() // the tap's state write, as the first test's frame loop would send it
        assertTrue(idleUntil(frames = true) { Host.windows().any { Host.clickable(it, "注销账号") != null } })
        Host.windows().firstNotNullOf { Host.clickable(it, "注销账号") }()
    }

    @Test
    fun renameReachesTheServerAndShowsTheNewName() {
        val id = logIn("13900000001")
        val activity = openUserPage(UiHelper.localize("none_vip"))
        val field = Host.nodes(activity.window.decorView).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("  墨香  "))
        field.config[SemanticsActions.OnImeAction].action!!()
        idleUntil(frames = true) { LoginState.getUsername() == "墨香" }
        assertEquals("墨香", StubServer.users.get(id).username)
        assertEquals("墨香", LoginState.getUsername())
    }

    @Test
    fun deletingAVipAccountIsRefused() {
        setDeviceId(ApplicationProvider.getApplicationContext())
        installSampleData()
        val id = logIn("13900000002")
        StubServer.users.setVip(id, "2099-01-01 00:00:00")
        // a signed-in start syncs the user from the server, on this device
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(idleUntil(frames = true) { LoginState.isVip() })
        assertTrue(LoginState.isLoggedIn())
        val activity = openUserPage("${UiHelper.localize("already_vip")} ${LoginState.getVipExpired()}")
        deleteThroughTheMenu(activity)
        assertEquals(UiHelper.localize("account_vip_no_delete"), activity.viewModel.dialog.title)
        assertNotNull(StubServer.users.get(id))
    }
}

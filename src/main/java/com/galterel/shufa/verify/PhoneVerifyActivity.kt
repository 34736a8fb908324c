/*
 * Shows PhoneVerifyScreen or PhoneInfoScreen, chosen by needsVerification, which onCreate computes
 * from saved login data. Three LazyInitializer helpers are wrapped in lazySynchronized.
 * onActivityResult and onNewIntent only read their helper's value, which builds it on first use.
 * onCreate builds the sender helper and starts it after installing onCodeSent.
 */
package com.galterel.shufa.verify

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.calligraphy.AppSettings
import app.calligraphy.LoginState
import app.calligraphy.SettingKey
import app.theme.GalterelTheme
import app.ui.ActionCallback
import app.util2.lazySynchronized
import app.verify.LazyInitializer
import app.view.compose.ActionReceiver
import com.galterel.shufa.data.GalterelUser
import com.galterel.shufa.view.BaseComposeActivity

class PhoneVerifyActivity : BaseComposeActivity() {
    val viewModel by viewModels<PhoneViewModel>()
    private val intentHandler = lazySynchronized(LazyInitializer(this, 5))
    private val resultHandler = lazySynchronized(LazyInitializer(this, 1))
    private val sender = lazySynchronized(LazyInitializer(this, 0))

    init {
        // Assigned at construction, before onCreate runs.
        localeChangeReceiver = ActionReceiver(ActionCallback(18, this))
    }

    @Composable
    override fun activityContent() {
        GalterelTheme {
            ComposeScreen {
                BackHandler(onBack = this@PhoneVerifyActivity::finish)
                if (viewModel.needsVerification.value) {
                    PhoneVerifyScreen(viewModel, this@PhoneVerifyActivity)
                } else {
                    PhoneInfoScreen(viewModel, this@PhoneVerifyActivity)
                }
            }
        }
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        // Reading value creates the handler on the first result; the javaClass result is
        // discarded.
        resultHandler.value.javaClass
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val k = viewModel.needsVerification
        val booleanValue = viewModel.rememberPhoneEnabled.value
        // Verification stays required unless all of these hold: remembering is enabled, a saved
        // number exists, the stored PhoneNumber setting matches it, and the login has not expired.
        var z = true
        if (booleanValue && viewModel.phoneNumber.length > 0) {
            // The saved number carries the 86 country code.
            val s = "86" + viewModel.phoneNumber
            val a1: GalterelUser? = LoginState.currentUser
            val string: String =
                AppSettings.getStore().getString(SettingKey.PhoneNumber.key, "")!!

            if (s == string && !LoginState.isLoginExpired()) {
                z = false
            }
        }
        k.value = z
        val model: BasePhoneViewModel = viewModel
        // Set before the sender is started.
        model.onCodeSent = LazyInitializer(this, 4)
        sender.value.start()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intentHandler.value.javaClass
    }
}

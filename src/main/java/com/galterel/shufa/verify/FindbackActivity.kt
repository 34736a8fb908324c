/*
 * Hosts FindbackScreen over a FindbackViewModel inside the app theme. onCreate copies the phone
 * number from the launching intent into the view model, installs FilterEntry(this, 1) as
 * onCodeSent, and then starts the lazily built verifier. A back press finishes the activity only
 * while VipSyncScope.activeLockHandles has no entry under the activity's name.
 */
package com.galterel.shufa.verify

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.calligraphy.AccountType
import app.theme.GalterelTheme
import app.util2.lazySynchronized
import app.verify.FilterEntry
import app.verify.VipSyncScope
import com.galterel.shufa.view.BaseComposeActivity

class FindbackActivity : BaseComposeActivity() {
    private val viewModel by viewModels<FindbackViewModel>()
    private val verifier = lazySynchronized(FilterEntry(this, 0))

    @Composable
    override fun activityContent() {
        GalterelTheme {
            ComposeScreen {
                BackHandler {
                    if (VipSyncScope.activeLockHandles.get<Any?, Any?>(name) == null) {
                        finish()
                    }
                }
                FindbackScreen(viewModel, this@FindbackActivity)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Throws if the activity is launched without extras; a missing phone entry becomes an
        // empty string below.
        val extras = intent.extras!!
        val string = extras.getString(AccountType.Phone.toString())
        viewModel.phoneState.value = string ?: ""
        viewModel.onCodeSent = FilterEntry(this, 1)
        verifier.value.start()
    }
}

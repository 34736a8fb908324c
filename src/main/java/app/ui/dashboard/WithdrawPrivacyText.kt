/*
 * Shows the localized withdraw-privacy text in the theme's error color. Tapping it runs
 * RevokeConsentAction, which opens the revoke-consent confirmation for this activity.
 */
package app.ui.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galterel.shufa.ui.dashboard.PrivacyActivity
import app.resource.localize
import app.resource.clickable

class WithdrawPrivacyText(private val activity: PrivacyActivity) {
    @Composable
    operator fun invoke() {
        Text(
            localize("withdraw_privacy"),
            Modifier.clickable(RevokeConsentAction(activity)),
            color = MaterialTheme.colorScheme.error,
        )
    }
}

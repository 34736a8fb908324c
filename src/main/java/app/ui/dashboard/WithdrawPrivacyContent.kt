/*
 * Shows a localized "withdraw privacy" link in the error color, but only when activity.flag is
 * true. Tapping it runs a RevokeConsentDialogAction built for the same activity.
 */
package app.ui.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resource.UiHelper
import app.resource.clickable as clickAction
import com.galterel.shufa.ui.dashboard.HtmlActivity

internal class WithdrawPrivacyContent(private val activity: HtmlActivity) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // When flag is false, nothing at all is emitted, so no empty space is left behind.
        if (activity.flag) {
            Text(
                UiHelper.localize("withdraw_privacy"),
                modifier = Modifier.clickAction(RevokeConsentDialogAction(activity)),
                color = MaterialTheme.colorScheme.error
            )
        }
    }
}

package app.ui.dashboard

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.actions.HomeActions
import app.resource.UiHelper
import app.theme.LookupSource
import app.theme.imageBorder
import com.galterel.shufa.ui.dashboard.DashboardViewModel

/** Kotlin form of the row model's constructor: named arguments, defaults as in the compiled one. */
fun DashboardItem(
    title: String,
    icon: Any,
    iconPadding: Float = 0f,
    value: () -> Any? = LookupSource.Option29,
    action: (Context) -> Any? = HomeActions.ignoreContext,
    onClick: (Context) -> Any? = action,
): DashboardItem = DashboardItem(title, icon, iconPadding, value, onClick)

/** Padding inside the 21dp icon box. */
val DashboardItem.iconPadding: Float get() = extra

/** What a tap on the row does, with the row's context. */
@Suppress("UNCHECKED_CAST")
val DashboardItem.action: (Context) -> Any? get() = onClick as (Context) -> Any?

/** Opens this app's page in the app market. */
fun openMarket(context: Context) = UiHelper.openAppMarket(context, context.packageName)

@Composable
fun headerView(title: String) = DashboardSection.headerView(title)

@Composable
fun dashboardRowItem(item: DashboardItem) = DashboardRowItem(item)

@Composable
fun settingDivider(startPadding: Dp = 0.dp) = SettingDivider(startPadding)

@Composable
fun arrowIcon() = ArrowIcon()

/** The dashboard page's pieces, as other dashboard screens and Java bodies reach them. */
object DashboardSection {
    @JvmStatic
    fun showRatingDialog(viewModel: DashboardViewModel, context: Context, isNegative: Boolean) =
        app.ui.dashboard.showRatingDialog(viewModel, context, isNegative)

    @Composable
    fun headerView(title: String) { Text(title, Modifier.padding(horizontal = 15.dp).padding(top = 10.dp, bottom = 3.dp), fontSize = 12.sp) }

    @Composable
    fun dashboardRowItem(item: DashboardItem) = DashboardRowItem(item)

    @Composable
    fun divider(start: Dp) { HorizontalDivider(Modifier.padding(start = start), 0.5.dp, MaterialTheme.colorScheme.imageBorder.copy(alpha = 0.6f)) }
}

/** The withdraw-consent link of the HTML page opens the same confirm dialog as NavigateToWithdrawClick. */
internal typealias RevokeConsentDialogAction = NavigateToWithdrawClick

/** After the account is deleted (kind 3): sign out as the user page's sign-out does, and leave. */
class UserActivityCallback(private val activity: com.galterel.shufa.ui.dashboard.UserActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = UserActivityAction(activity, 2).invoke()
}

/** The feedback page's send button and keyboard send action: the checks, then the post. */
fun com.galterel.shufa.ui.dashboard.FeedbackActivity.sendMessage() = com.galterel.shufa.ui.dashboard.FeedbackActivity.submit(this)

/** A tap on a developer contact copies it to the clipboard. */
fun com.galterel.shufa.ui.dashboard.FeedbackActivity.onContactClick(key: String, value: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    clipboard.setPrimaryClip(android.content.ClipData.newPlainText(key, value))
    android.widget.Toast.makeText(this, app.locale.LocaleText.pick("已复制：", "已複製：") + value, android.widget.Toast.LENGTH_SHORT).show()
}

package app.ui.dashboard

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.LoginState
import app.calligraphy.SearchState
import app.resource.UiHelper
import app.resource.annotatedStringFromHtml
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.dashboard.VipViewModel
import com.galterel.shufa.verify.PhoneVerifyActivity

/** The VIP page body under its 64dp top bar (the scaffold's padding is not passed by its caller). */
@Composable
fun VipContentBody(
    already: String, expired: String, noneVip: String, loginHint: String, viewPrivilege: String,
    context: Context, viewModel: VipViewModel, service: String,
) {
    val top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 64.dp
    VipContentLambda(already, expired, noneVip, loginHint, viewPrivilege, context, viewModel, service)(PaddingValues(top = top))
}

/**
 * The VIP card: the user's status (VIP until the expiry date when [isVipShown], else expired /
 * not VIP; a tap opens the user page), or the login link when signed out; the privilege line, the
 * plans (the selected one in the view model's selectedTab: 0 monthly, 1 yearly) with the pay
 * button, and the service contact.
 */
fun VipCardContent(
    already: String, expired: String, noneVip: String, loginHint: String, isVipShown: Boolean,
    viewPrivilege: String, context: Context, viewModel: VipViewModel, service: String,
): @Composable ColumnScope.() -> Unit = {
    val pad = Modifier.padding(horizontal = 15.dp, vertical = 8.dp)
    val user = pad.clickable { context.startActivity(Intent(context, UserActivity::class.java)) }
    when {
        !LoginState.isLoggedIn() -> Text(
            annotatedStringFromHtml(15.sp, loginHint),
            pad.clickable { context.startActivity(Intent(context, PhoneVerifyActivity::class.java)) }
        )
        isVipShown -> Text("$already ${SearchState.searchText.value}", user, fontSize = 15.sp)
        SearchState.searchText.value.isNotEmpty() -> Text(expired, user, fontSize = 15.sp)
        else -> Text(noneVip, user, fontSize = 15.sp)
    }
    Text(annotatedStringFromHtml(13.sp, viewPrivilege), pad)
    SearchState.vipPackages.value?.forEachIndexed { i, p -> VipPackageItem(i, p, viewModel.selectedTab) }
    Button(
        onClick = { (if (viewModel.selectedTab.intValue == 0) viewModel.monthlyPlan else viewModel.yearlyPlan).invoke() },
        modifier = pad.fillMaxWidth(),
        enabled = LoginState.isLoggedIn(),
    ) { Text(UiHelper.localize("pay")) }
    Text(annotatedStringFromHtml(12.sp, service), pad)
}

/** The VIP screens' composables as the compiled-style callers name them. */
object VipScreens {
    @Composable
    fun VipPackageItem(position: Int, vipPackage: com.galterel.shufa.data.VipPackage, selectedPosition: androidx.compose.runtime.MutableState<Int>) =
        app.ui.dashboard.VipPackageItem(position, vipPackage, selectedPosition)
}

package dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galterel.shufa.ui.dashboard.VipActivity

/** Opens the pay page for the VIP package selected on the VIP page. */
fun gotoPay(activity: VipActivity) = app.ui.dashboard.GotoPayReference(activity).invoke()

/** Theme colours of the VIP page. */
object DashboardComposables {
    /** The page background the plan cards sit on. */
    val vipOverlay: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceContainer }
}

package app.ui.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.verticalSpacer
import com.galterel.shufa.data.VipPackage
import com.galterel.shufa.ui.dashboard.VipViewModel

/** List pieces of the dashboard screens that app.ui.ActionCallback (kinds 6 and 9) builds. */
object DashboardLambdas {
    /** Space above the first recommended app. */
    val recommendHeader: @Composable LazyItemScope.() -> Unit = { verticalSpacer(10.dp) }
}

/** Row index of the VIP package list; the selected row is the view model's selectedTab. */
@Composable
fun VipListItem(list: List<VipPackage>, vm: VipViewModel, index: Int) {
    VipPackageItem(index, list[index], vm.selectedTab)
}

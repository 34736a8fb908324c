package app.ui.dashboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.UiHelper
import com.galterel.shufa.ui.dashboard.DashboardViewModel

/* The dashboard tab's parameterless pieces, as ComposableDispatcher picks them by index. */

/** The whole dashboard tab with its own view model. */
@Composable
fun DashboardScreen() {
    val viewModel = remember { DashboardViewModel() }
    DashboardPage(viewModel)
}

/** The tab's title line. */
@Composable
fun DashboardTopBar() {
    Text(UiHelper.localize("more"), Modifier.fillMaxWidth().padding(vertical = 12.dp), fontSize = 17.sp, textAlign = TextAlign.Center)
}

/** The "explore" section header. */
@Composable
fun DashboardMenu() = headerView(UiHelper.localize("explore"))

/** The "about" section header. */
@Composable
fun DashboardHeader() = headerView(UiHelper.localize("about"))

/** The slogan under the last section. */
@Composable
fun DashboardFooter() {
    Text(UiHelper.localize("slogan"), Modifier.fillMaxWidth().padding(vertical = 10.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, textAlign = TextAlign.Center)
}

/** The "general" section header. */
@Composable
fun DashboardList() = headerView(UiHelper.localize("general"))

/** The gap between two sections. */
@Composable
fun DashboardPanel() = Spacer(Modifier.height(10.dp))

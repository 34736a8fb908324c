package app.ui.dashboard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.actions.HomeActions
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/** A switch whose change goes to one of the shared HomeActions callbacks (e.g. setHomeRotate). */
@Composable
fun Switch(checked: Boolean, onCheckedChange: HomeActions) =
    androidx.compose.material3.Switch(checked = checked, onCheckedChange = { onCheckedChange(it) })

/** The callback a switch gets when it has nothing to do (previews): it ignores the new value. */
val HomeActions.Companion.Default: HomeActions get() = HomeActions.ignoreToggle

/** One settings row: [label] at the start, the switch at the end; [position] 0 is the first row (no top gap). */
@Composable
fun SwitchWithLabel(position: Int, checked: Boolean, homeActions: HomeActions, label: String) =
    SwitchWithLabel(position, checked, { homeActions(it) }, label)

/** The same row with a plain callback for the new value. */
@Composable
fun SwitchWithLabel(position: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit, label: String) {
    Row(
        Modifier.fillMaxWidth().padding(start = 15.dp, end = 15.dp, top = if (position == 0) 0.dp else 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp)
        Spacer(Modifier.weight(1f))
        androidx.compose.material3.Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** Where the per-work settings page shows its messages (the VIP-only notice). */
val LanrotiaViewModel.toaster get() = messageHost

/** A menu action of SettingsActions whose flag is a plain Boolean state (the menu's open flag). */
@Suppress("UNCHECKED_CAST")
fun SettingsActions(context: android.content.Context, expanded: androidx.compose.runtime.MutableState<Boolean>, action: Int): () -> Unit =
    SettingsActions(context, expanded as androidx.compose.runtime.MutableState<Any>, action)

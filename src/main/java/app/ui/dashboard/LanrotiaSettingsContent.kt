/*
 * Draws a settings screen with a single tappable "clear cache" row that shows the current cache
 * size and an arrow. The class is itself a composable function of PaddingValues, so an instance
 * can be passed wherever screen content is expected. Its three constructor states are shared with
 * the click handler. fontState also drives the AppDialog drawn with the screen, so the handler and
 * the dialog work through the same state objects.
 */
package app.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.view.compose.AppDialog
import app.resource.UiHelper
import widget.ConfirmDialogState
import app.resource.LightHorizontalDivider as divider
import app.theme.AppTextStyles
import app.ui.compose.UiEventHandler
import kotlinx.coroutines.CoroutineScope

internal class LanrotiaSettingsContent(
    private val fontState: MutableState<ConfirmDialogState>,
    private val scope: CoroutineScope,
    private val cacheSize: MutableState<String>,
) : @Composable (PaddingValues) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
    /**
     * This reads fontState.value and cacheSize.value, so the screen recomposes whenever either
     * state is replaced.
     */
    @Composable
    override operator fun invoke(it: PaddingValues) {
        // The dialog is emitted on every composition. What it shows follows the current
        // ConfirmDialogState, not a separate flag.
        AppDialog(fontState.value)
        // Only the top inset from the incoming padding is applied; the bottom and side insets are
        // ignored. The surfaceContainer background fills the space around the row.
        Column(
            Modifier
                .padding(top = it.calculateTopPadding())
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surfaceContainer),
            Arrangement.Top,
            Alignment.Start
        ) {
            divider()
            // clickable comes before padding, so taps anywhere in the row, including its 15dp
            // padding, reach the handler. The row's background color sets it apart from the column
            // behind it.
            Row(
                Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxWidth()
                    .clickable(onClick = UiEventHandler(fontState, scope, cacheSize, 12))
                    .wrapContentHeight()
                    .padding(horizontal = 15.dp, vertical = 15.dp), verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) lets the label take all leftover width. This pushes the size text and
                // the arrow to the right edge.
                Text(
                    text = UiHelper.localize("clear_cache"),
                    modifier = Modifier.weight(1f),
                    fontSize = AppTextStyles.bodyFontSize
                )
                // The same cacheSize state is handed to UiEventHandler, so this text and the
                // handler share one value.
                Text(
                    text = cacheSize.value, color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.padding(end = 5.dp).wrapContentWidth(), fontSize = 14.sp
                )
                arrowIcon()
            }
        }
    }
}

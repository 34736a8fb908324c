/*
 * Emits a toolbar's icons without its own container, so the caller's layout arranges them. It
 * shows a handle, a run toggle, a records icon with its dropdown, an optional settings icon and a
 * refresh icon whose dropdown shows a result card. Each menu's visibility lives in a
 * `MutableState`: `showMenuRecords` comes from the caller and `moreMenuVisible` from the view
 * model. Each menu is opened and closed by small action objects built from an integer code plus
 * that state. Wrapping an action in `remember` keeps one instance across recompositions.
 * `ModelStateAction` and `ModelMenuAction` are not remembered, so they are built again on each
 * recomposition.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galterel.shufa.R
import app.action.ModelStateAction
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import kotlinx.coroutines.CoroutineScope
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.ColorFilters
import app.resource.clickable as clickableAction
import app.resource.displayHeight
import app.resource.loadPainter as painterResource
import app.lanrotia.ui.OverlayStateAction as ActionLambda

@Composable
fun LanrotiaOverlayContent(viewModel: LanrotiaViewModel, showSearchPanel: MutableState<Boolean>, isRunning: MutableState<Boolean>, showMenuRecords: MutableState<Boolean>, intervalBottom: LazyListState, showSettings: MutableState<Boolean>, scope: CoroutineScope, context: Context, showResultPanel: MutableState<Boolean>) {
    // The state object is taken from the view model once and kept across recompositions, so reads
    // below go to that same object.
    val moreMenuVisible = remember { viewModel.moreMenuVisible }
    // The handle fills the available height and is 32 dp wide. Clicking it runs the action with
    // code 12 on `showSearchPanel`.
    Image(painterResource(R.drawable.cell_handle), null, Modifier.fillMaxHeight().width(32.dp).padding(horizontal = 8.6.dp).clickableAction(remember { ActionLambda(12, showSearchPanel) }), alignment = Alignment.CenterStart, colorFilter = ColorFilters.tint(AppColors.iconColor()))
    // The drawable follows `isRunning`. A click hands the view model and `isRunning` to the model
    // action with code 4.
    Image(painterResource(if (isRunning.value) R.drawable.viewer_play_active else R.drawable.cell_installed), null, Modifier.size(30.dp).padding(horizontal = 5.5.dp).clickableAction(ModelStateAction(4, viewModel, isRunning)), colorFilter = ColorFilters.tint(AppColors.iconColor()))
    Row(Modifier.wrapContentHeight().padding(end = 0.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        Image(painterResource(R.drawable.cell_local_store), null, Modifier.size(30.dp).padding(horizontal = 5.dp).clickableAction(remember { ActionLambda(21, showMenuRecords) }), colorFilter = ColorFilters.tint(AppColors.iconColor()))
        // Shown while `showMenuRecords` is true, and dismissing runs code 22 on that state. Height
        // is capped at two thirds of `displayHeight()`, so a value of 1800 gives a cap of 1200.
        DropdownMenu(showMenuRecords.value, remember { ActionLambda(22, showMenuRecords) }, Modifier.menuStyle(AppTextStyles.menuDimension).background(MaterialTheme.colorScheme.surface).wrapContentSize().heightIn(max = displayHeight() * 2 / 3)) { DropdownItemsContent(viewModel, intervalBottom, showSearchPanel, showMenuRecords) }
    }
    // Reading `kracherDialog` into a local means the null check and the action built below see the
    // same value.
    val dialog = viewModel.kracherDialog
    // Appears only when a dialog exists. The active drawable is used while `showSettings` is true.
    if (dialog != null) Image(painterResource(if (showSettings.value) R.drawable.cell_favorite_active else R.drawable.cell_favorite), null, Modifier.size(30.dp).padding(horizontal = 5.dp).clickableAction(ModelMenuAction(scope, context, dialog, showSettings, 2)), colorFilter = ColorFilters.tint(AppColors.iconColor()))
    Row(Modifier.wrapContentHeight().padding(end = 0.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // The tint changes to `onSurfaceVariant` while this icon's menu is open, marking it as
        // pressed.
        Image(painterResource(R.drawable.viewer_refresh), null, Modifier.size(30.dp).padding(horizontal = 5.5.dp).clickableAction(remember { ActionLambda(13, moreMenuVisible) }), colorFilter = ColorFilters.tint(if (moreMenuVisible.value) MaterialTheme.colorScheme.onSurfaceVariant else AppColors.iconColor()))
        // Opened by code 13 and dismissed by code 14 on the same state. Unlike the records menu,
        // its height is not capped.
        DropdownMenu(moreMenuVisible.value, remember { ActionLambda(14, moreMenuVisible) }, Modifier.menuStyle(AppTextStyles.menuDimension).background(MaterialTheme.colorScheme.surface).wrapContentSize()) { LanrotiaResultCard(viewModel, showResultPanel, moreMenuVisible) }
    }
}

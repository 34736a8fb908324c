/*
 * Builds three puzzle-page menu entries in a fixed order: background colour, layout style, then
 * settings. Light dividers separate them. Every entry shares the same state, together with its own
 * index 0, 1 or 2. The first two labels are computed from the current colour and grid-mode states,
 * so they follow the value shown when the menu recomposes.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.tool.PuzzleViewModel
import app.ui.tool.InkColor
import app.puzzle.MenuItem
import app.ui.tool.PuzzleActionHandler
import app.ui.tool.StateToggleAction
import app.ui.compose.UiEventHandler as PuzzleStateAction
import app.resource.UiHelper
import app.resource.LightHorizontalDivider
import app.locale.AppUtils
import app.locale.LocaleText

// Dropdown menu entries of the puzzle page: background colour, layout style and settings.
@Composable fun ColumnScope.DrawerMenuContent(
    state:         MutableState<Boolean>,
    color:         MutableState<InkColor>,
    isGridMode:    MutableState<Boolean>,
    vm:            PuzzleViewModel,
    activity:      Context
) {
    // The label depends on the current colour: White picks the first text, any other colour picks
    // the second.
    val backgroundLabel = if (AppUtils.getStateValue(color) == InkColor.White) "黑色背景" else "白色背景"
    // remember keeps one toggle action across recompositions; the colour state is cast unchecked
    // to MutableState<Any?>.
    val toggleColor = remember { StateToggleAction(10, color as MutableState<Any?>) }
    MenuItem(state, 0, backgroundLabel, onClick = toggleColor)
    LightHorizontalDivider(15.dp)
    // The grid-mode flag chooses the label, and LocaleText.pick chooses between the two given
    // strings; this action is created anew on each recomposition.
    MenuItem(
        state, 1,
        if (AppUtils.getBooleanValue(isGridMode)) "古代排版" else LocaleText.pick("现代排版", "現代排版"),
        true,
        PuzzleStateAction(vm, activity, isGridMode, 15)
    )
    LightHorizontalDivider(15.dp)
    // The settings label is looked up through UiHelper.localize rather than written in place.
    MenuItem(state, 2, UiHelper.localize("settings"), onClick = PuzzleActionHandler(1, vm))
}

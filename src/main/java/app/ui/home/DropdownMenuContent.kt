/*
 * Builds the home screen's menu bodies and a press-tracking modifier. DropdownMenuContent renders
 * one item per option, with its click handler built by MainActionLambda from the item's index and
 * the shared selection, dismiss and sort states. JiziDropdownMenuContent shows the two
 * translate-mode entries only while the input is blank, and always shows the settings entry.
 * clickableWithColor mirrors the press state into the caller's isFocused flag.
 */
package app.ui.home

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

import app.resource.LightHorizontalDivider
import app.resource.clickableWithPointerFilter
import app.ui.MainActionLambda
import app.ui.dashboard.SettingsActions
import app.ui.compose.EntryRowLambda
import app.ui.tool.DictComposables as ResourceProvider
import app.ui.tool.TranslateModeAction2
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.DropdownMenuContent(options: MutableState<List<String>>, currentIndex: MutableState<String>, onDismiss: MutableIntState, sortTypeState: MutableState<Int>) {
    options.value.forEachIndexed { i, option ->
        DropdownMenuItem(text = { EntryRowLambda(i, option).invoke() }, onClick = remember(i) { MainActionLambda(i, currentIndex, onDismiss, sortTypeState, 3) })
        // Dividers go only between items, so the last row has none below it.
        if (i != options.value.lastIndex) LightHorizontalDivider(5.dp)
    }
}

@Composable
fun ColumnScope.JiziDropdownMenuContent(context: Context, inputText: MutableState<String>, expanded: MutableState<Boolean>, scope: CoroutineScope) {
    if (inputText.value.isBlank()) {
        // The last argument picks the mode: 0 here and 1 for the next item.
        DropdownMenuItem(text = ResourceProvider.sixthLambda, onClick = TranslateModeAction2(scope, inputText, context, expanded, 0), colors = MenuDefaults.itemColors())
        LightHorizontalDivider(15.dp)
        DropdownMenuItem(text = ResourceProvider.seventhLambda, onClick = TranslateModeAction2(scope, inputText, context, expanded, 1), colors = MenuDefaults.itemColors())
        LightHorizontalDivider(15.dp)
    }
    DropdownMenuItem(text = ResourceProvider.eighthLambda, onClick = SettingsActions(context, expanded, 5), colors = MenuDefaults.itemColors())
}

/**
 * Built with composed so that remember can be used inside a modifier.
 */
fun Modifier.clickableWithColor(isFocused: MutableState<Boolean>, exportState: Any, deviceInfo: Any, onClick: () -> Unit): Modifier = composed {
    // Keyed on isFocused, so the callback is rebuilt only when a different state object is passed
    // in.
    val onPressedChange = remember(isFocused) { { pressed: Boolean -> isFocused.value = pressed } }
    this.clickableWithPointerFilter(onPressedChange, false, true, onClick)
}

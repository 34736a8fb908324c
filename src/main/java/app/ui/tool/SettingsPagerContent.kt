/*
 * Shows the value picker for the settings tab chosen by pageIndex, centred across the full width.
 * The tab's SettingItem selects its state from SettingsStates, and a picked value is written
 * straight into that state.
 */
package app.ui.tool

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.tool.SettingValuePicker as q_2

/**
 * 设置对话框中分页器的页面内容
 */
@Composable
internal fun PagerScope.SettingsPagerContent(pageIndex: MutableIntState) {
    val item = SettingItem.tabItems[pageIndex.intValue]
    val state = SettingsStates.getState(item)
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Keyed on state and item, so a page change gives a new callback that writes to that
        // page's state.
        val onValueChange = remember(state, item) {
            { value: Int -> state.value = value }
        }
        q_2.a(
            value = state.value,
            onValueChange = onValueChange,
            values = item.values
        )
    }
}

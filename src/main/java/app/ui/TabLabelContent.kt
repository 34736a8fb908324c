/*
 * Renders one tab's 14 sp label with padding. The label uses the second brand color when its index
 * equals the selected tab and onSurfaceVariant otherwise.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.getSecondBrand

class TabLabelContent(private val index: Int, private val text: String, private val selectedTab: MutableIntState) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Reading the shared state recolors every label when the selection moves; for example,
        // selecting 2 highlights only the label built with index 2.
        val color = if (selectedTab.intValue == index) getSecondBrand(MaterialTheme.colorScheme) else MaterialTheme.colorScheme.onSurfaceVariant
        Text(text, Modifier.padding(horizontal = 5.dp, vertical = 10.dp), color, 14.sp)
    }
}

/*
 * Draws a tab's label text in a medium weight, with the color and size given when the label is
 * built.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles

/**
 * Holds the tab and its styling, and a call on the instance as a composable emits the Text with
 * the fixed 2.dp top padding.
 */
internal class TabViewLabel(val tab: TabInfo, private val textColor: Color, private val fontSize: TextUnit) {
    @Composable
    operator fun invoke() {
        Text(
            text = tab.label,
            modifier = Modifier.padding(top = 2.dp),
            color = textColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
            style = AppTextStyles.tabLabel
        )
    }
}

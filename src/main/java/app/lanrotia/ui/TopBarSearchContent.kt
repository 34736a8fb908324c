/*
 * Draws the top bar's search label: the localized word in the theme's primary color, medium
 * weight, 15 sp, with 1 sp letter spacing, padded 8 dp on each side inside a vertically centered
 * row. Tapping it runs a ClickableAction built from the caller's query text state, the main view
 * model and the focus manager, with mode 4. The search work therefore happens in that action; this
 * class only attaches it to the label and reads the theme color during composition.
 */
package app.lanrotia.ui

import actions.ClickableAction
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel
import app.resource.localize
import app.resource.clickable

internal class TopBarSearchContent(
    private val queryState: MutableState<String>,
    private val viewModel: LanrotiaMainViewModel,
    private val focusManager: FocusManager
) {
    @Composable
    operator fun invoke() {
        val searchText = localize("search")
        val color = MaterialTheme.colorScheme.primary
        val modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 8.dp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = searchText,
                modifier = modifier.clickable(ClickableAction(queryState, viewModel, focusManager, 4)),
                color = color,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 1.sp
            )
        }
    }
}

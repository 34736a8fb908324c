/*
 * Draws the entries of a dropdown menu from the list held in the view model's filter state, as a
 * column of full-width clickable rows. Each row's click handler comes from the order type itself,
 * given the view model and the shared menu-expanded state. Which entry looks selected is decided
 * by comparing each type for equality with the shared selectedItem state.
 */
package app.lanrotia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.lambdas.OrderType
import app.resource.LightHorizontalDivider
import app.theme.AppColors
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * @FileName: app.lanrotia.ui.LanrotiaDropdownContent
 */
internal class LanrotiaDropdownContent(
    private val viewModel: LanrotiaViewModel,
    private val selectedItem: MutableState<OrderType>,
    private val menuExpanded: MutableState<Boolean>
) {
    /** Dropdown menu entries, one per order type; the selected entry is underlined. */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The index sets the text color through AppColors.color, so color follows position in the
        // list, not the type. An empty list draws nothing, so the last() call below never runs on
        // an empty list.
        viewModel.filter.value.forEachIndexed { index, type ->
            val isSelected = selectedItem.value == type
            // The click handler is built anew on each composition by type.clicked, which receives
            // menuExpanded so the handler can change the menu's expanded state.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = type.clicked(viewModel, menuExpanded)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only the selected entry differs here. For example, if selectedItem equals the
                // second entry, that entry keeps color index 1 but gets 16sp, medium weight and an
                // underline, while the others stay at 15sp normal weight with no decoration.
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 15.dp, vertical = 8.dp),
                    text = type.chinese,
                    color = AppColors.color(index),
                    fontSize = if (isSelected) 16.sp else 15.sp,
                    fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
                    textDecoration =
                        if (isSelected) TextDecoration.Underline else null
                )
            }

            // Divider between entries, not after the last one
            if (type != viewModel.filter.value.last()) LightHorizontalDivider(15.dp)
        }
    }
}

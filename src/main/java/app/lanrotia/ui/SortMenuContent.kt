/*
 * Renders one clickable, coloured text row per ShapeMode entry, with light dividers between the
 * rows. Each click goes to a UiEventHandler built from the view model, that entry, the shared
 * sortState and code 2.
 */
package app.lanrotia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.resource.LightHorizontalDivider
import app.ui.compose.UiEventHandler
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import app.lanrotia.ui.ShapeMode as ScriptType

@Composable
fun ColumnScope.SortMenuContent(
    viewModel: AllSingleViewModel,
    sortState: MutableState<Boolean> // 👈 Pass this from the outer scope
) {
    ScriptType.entries.forEach {
        // The label adds a fixed suffix to the entry's chinese name, and the entry's ordinal picks
        // the colour.
        Text(
            text = "${it.chinese}排序",
            color = AppColors.colorForIndex(it.ordinal),
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(onClick = UiEventHandler(viewModel, it, sortState, 2))
                .padding(end = 6.dp)
                .padding(horizontal = 10.dp)
                .padding(vertical = 8.dp)
        )
        // Comparing each entry with the last one puts dividers only between rows.
        if (it != ScriptType.entries.last()) LightHorizontalDivider(10.dp)
    }
}

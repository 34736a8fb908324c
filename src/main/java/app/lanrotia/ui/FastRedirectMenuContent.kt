package app.lanrotia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel

/**
 * The quick-jump menu of the all-singles page: one entry per group; a tap scrolls the list to the
 * group and closes the menu (ActionLambda kind 0).
 */
@Composable
fun ColumnScope.FastRedirectMenuContent(model: AllSingleViewModel, listState: LazyListState, expanded: MutableState<Boolean>) {
    model.groupedSingles.value.keys.forEach { group ->
        val onClick = remember(group) { ActionLambda(model, listState, group, expanded, 0) }
        DropdownMenuItem(text = { Text(group) }, onClick = onClick)
    }
}

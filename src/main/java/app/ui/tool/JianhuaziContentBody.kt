/*
 * Chooses what to show from the view model's selected item. A simplified-character item is laid
 * out in a scrollable, selectable column. A KangxiViewModel goes to kxResultView. Any other value,
 * including null, composes nothing.
 */
package app.ui.tool

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galterel.shufa.data.SimplifiedChineseItem
import com.galterel.shufa.ui.tool.JhzViewModel
import com.galterel.shufa.ui.tool.KangxiViewModel

/**
 * Jianhuazi content body: a selectable, scrollable view of the selected
 * simplified-character item, or the Kangxi result view.
 */
@Composable
internal fun JianhuaziContentBody(viewModel: JhzViewModel) {
    when (val item = viewModel.selectedItem.value) {
        is SimplifiedChineseItem -> {
            // The scroll state is remembered only inside this branch, so it is dropped when the
            // branch is left, and the position starts at the top again when the branch is
            // re-entered.
            val innerScrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .verticalScroll(innerScrollState)
                    .fillMaxWidth()
                    .heightIn(min = 200.dp)
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Wrapping in SelectionContainer lets the user select the text that
                // ScreenContentLambda composes for the item.
                SelectionContainer {
                    ScreenContentLambda(item, 16)
                }
            }
        }

        is KangxiViewModel -> kxResultView(item)
        else -> {
        }
    }
}

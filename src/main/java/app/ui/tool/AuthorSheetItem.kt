/*
 * Renders one author entry as a lazy list item: a flowing auto layout with 15 dp side padding, 12
 * dp main-axis and 5 dp cross-axis spacing, filled by an AuthorSheetContent. The opt-in is needed
 * because SheetState is experimental Material 3 API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.tool

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.view.compose.AutoLayout as AutoLayoutHelper
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope

class AuthorSheetItem(
    private val author: Map.Entry<*, *>,
    private val authors: Map<*, *>,
    private val activity: JiziActivity,
    private val onSelect: CoroutineScope,
    private val sheetState: SheetState
) {
    /**
     * Declared on LazyItemScope, so it can only be called from inside a lazy list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        AutoLayoutHelper.autoLayout(
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp),
            mainAxisSpacing = 12.dp,
            crossAxisSpacing = 5.dp
        ) {
            // A new AuthorSheetContent is built on each recomposition and invoked at once, with
            // all five constructor values passed through unchanged.
            AuthorSheetContent(
                author = author,
                authors = authors,
                activity = activity,
                onSelect = onSelect,
                sheetState = sheetState
            ).invoke()
        }
    }
}

/*
 * A lazy-list item that lays out recognition results with AutoLayout, padded 15 dp horizontally
 * and 12 dp vertically, with 8 dp passed as spacing.
 */
package app.ui.tool

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.view.compose.AutoLayout as AutoLayoutHelper

class RecognizeResultItem(private val results: List<Any>) {
    @Composable
    fun LazyItemScope.invoke() {
        AutoLayoutHelper.autoLayout(
            Modifier.padding(
                horizontal = 15.dp,
                vertical = 12.dp
            ),
            8.dp
        ) {
            // Builds a CharacterCardsContent from the results and invokes it straight away inside
            // the layout.
            CharacterCardsContent(results as List<Char>)()
        }
    }
}

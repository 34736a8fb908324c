package app.ui.tool

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Sticky header for one character's group. It shows the character and the size of [data], with no
 * shadow.
 */
class StickyHeaderContent(
    private val char: Char,
    private val data: List<*>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        JhzHeaderView(
            text = char.toString(),
            itemCount = data.size,
            shadowRadius = 0.dp,
            backgroundColor = MaterialTheme.colorScheme.surfaceContainer
        )
    }
}

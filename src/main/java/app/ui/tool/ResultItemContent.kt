package app.ui.tool

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
private fun LazyItemScope.drawItem(
    mode: Int,
    text: String,
    items: List<Any?>
) = when (mode) {
    0 -> {
        // The header gets the item count, so an empty list passes zero.
        JhzHeaderView(text = text, listCount = items.size)
    }

    else -> {
        JhzHeaderView(text = text, listCount = items.size)
    }
}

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

/**
 * The header item of one result group (HanziLazyColumnContent): [text] is the group key and
 * [items] its list of entries, whose size the header shows.
 */
class ResultItemContent(
    private val mode: Int,
    private val text: String,
    private val items: Any?,
) : @Composable (LazyItemScope) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
    @Composable
    override fun invoke(scope: LazyItemScope) {
        scope.drawItem(mode, text, items as List<Any?>)
    }
}

package app.ui.home

import androidx.compose.runtime.MutableState
import app.calligraphy.Calligrapher

class SelectAllAction(
    val entry: Map.Entry<String, List<Calligrapher>>,
    val content: MutableState<List<Calligrapher>>,
    val variant: Int
) : () -> Unit {
    // Variant 0 is the "select all" action, any other the "select none" action
    override fun invoke() {
        when (variant) {
            // Replaces the list instead of mutating it, so readers of the state recompose.
            0 -> content.value = mergeUnique(content.value, entry.value)
            else -> content.value = excludeItems(content.value, entry.value)
        }
    }
}

package app.ui.tool

import androidx.compose.runtime.MutableState
import app.calligraphy.WordItem
import com.galterel.shufa.ui.tool.VariantViewModel

/**
 * Publishes one variant lookup on the main thread: the per-character expanded states, then the
 * variant rows in input order, then the not-found message when nothing matched (VariantResultsLambda).
 */
internal class UpdateVariantStatesFn(
    private val model: VariantViewModel,
    private val expanded: HashMap<Char, MutableState<Boolean>>,
    private val variants: Map<Char, List<WordItem>>,
    private val query: String,
) : () -> Unit {
    override fun invoke() {
        VariantResultsLambda(model, expanded, LinkedHashMap(variants), query, null).invokeSuspend(Unit)
    }
}

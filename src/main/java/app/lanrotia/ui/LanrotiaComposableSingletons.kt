package app.lanrotia.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Item bodies without captured values shared by the author page's list. */
object LanrotiaComposableSingletons {
    /** The one item kept under a collapsed group's header in list mode: a thin gap. */
    @JvmField
    val collapsedListItem: ComposableLambda = ComposableLambdaKt.composableLambdaInstance(-1205463581, false, CollapsedItem(1))

    /** The same for grid mode, a slightly larger gap. */
    @JvmField
    val collapsedGridItem: ComposableLambda = ComposableLambdaKt.composableLambdaInstance(-1205463580, false, CollapsedItem(5))

    private class CollapsedItem(private val height: Int) : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeWith(composer) {
            Spacer(Modifier.fillMaxWidth().height(height.dp))
        }
    }
}

package app.ui.dashboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Fixed items of the collection page. */
object CollectionLambdas {
    /** Stands in for the grid of a collapsed group: a thin gap under its header. */
    @JvmField
    val lambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.fillMaxWidth().height(1.dp)) }
}

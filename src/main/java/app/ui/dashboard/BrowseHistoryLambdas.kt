package app.ui.dashboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The fixed items of the browse-history grid: a gap above the first row and one below the last. */
object BrowseHistoryLambdas {
    @JvmField
    val firstLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(10.dp)) }

    @JvmField
    val secondLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(30.dp)) }
}

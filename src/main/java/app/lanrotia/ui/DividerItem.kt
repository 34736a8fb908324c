package app.lanrotia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.resource.LightHorizontalDivider

/** The divider that opens and closes the famous lists (called as DividerItem()), and the list footer item. */
object DividerItem {
    @Composable
    operator fun invoke() = LightHorizontalDivider(0.dp)

    /** The last item of a famous-works list: a divider with a gap below it. */
    val footerItem: @Composable LazyItemScope.() -> Unit = {
        Column {
            LightHorizontalDivider(0.dp)
            verticalSpacer(20.dp)
        }
    }
}

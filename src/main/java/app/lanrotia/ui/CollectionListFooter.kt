package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The last item of the works tab's collection page: a gap above the bottom bar. */
val collectionListFooter: @Composable LazyItemScope.() -> Unit = { verticalSpacer(60.dp) }

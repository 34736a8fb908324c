package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Start inset of a row divider on the dashboard: row padding 10 + 5 + icon 21 + 12, so it starts under the title. */
@Composable
fun dividerStartPadding(): Dp = 48.dp

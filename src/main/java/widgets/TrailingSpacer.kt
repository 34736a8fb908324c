package widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A fixed horizontal spacer: the gap put after an item's content (end of a row). */
@Composable
fun TrailingSpacer() = Spacer(Modifier.width(10.dp))

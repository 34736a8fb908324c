package widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A fixed horizontal spacer: the gap put before an item's content (start of a row). */
@Composable
fun LeadingSpacer() = Spacer(Modifier.width(10.dp))

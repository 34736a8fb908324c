package app.lanrotia.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Fixed gaps between composables. The JVM names stay plain so that Java callers
// (SpacersKt.verticalSpacer(float, Composer, int)) can reach them.

/** Empty space of the given width, e.g. between the items of a Row. */
@JvmName("horizontalSpacer")
@Composable
fun horizontalSpacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

/** Empty space of the given height, e.g. between the items of a Column or lazy list. */
@JvmName("verticalSpacer")
@Composable
fun verticalSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

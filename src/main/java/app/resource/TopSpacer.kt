package app.resource

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.composeWith

/**
 * Gap at the top of a page column, in the compiled form its callers use: height in dp, composer,
 * changed mask, defaults mask (bit 1 set: no extra height).
 */
fun TopSpacer(height: Float, composer: Composer, changed: Int, defaults: Int) {
    val h = if (defaults and 1 != 0) 0f else height
    composeWith(composer) { Spacer(Modifier.height(h.dp)) }
}

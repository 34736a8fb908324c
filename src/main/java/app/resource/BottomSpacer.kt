package app.resource

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.composeWith

/**
 * Gap at the bottom of a page column, in the compiled form its callers use: height in dp, composer,
 * changed mask, defaults mask (bit 1 set: the navigation bar's height, so the last row stays above it).
 */
fun BottomSpacer(height: Float, composer: Composer, changed: Int, defaults: Int) {
    composeWith(composer) {
        if (defaults and 1 != 0) Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        else Spacer(Modifier.height(height.dp))
    }
}

package app.lanrotia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The clear button at the end of a text field: a [size] cancel icon that runs [onClick]. */
@Composable
fun ClearTextIcon(size: Dp, onClick: () -> Unit) {
    Icon(Icons.Filled.Cancel, contentDescription = null, modifier = Modifier.size(size).clickable(onClick = onClick), tint = Color.LightGray)
}

/** Compiled form (explicit composer, changed and default masks), as ContentLambda calls it. */
@Suppress("UNUSED_PARAMETER")
fun ClearTextIcon(size: Dp, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
    composeWith(composer) { ClearTextIcon(size, onClick) }

/*
 * Hosts an Android View for a KangxiCharacter result, built by a WorkTextLambda from the theme's
 * onSurface color.
 */
package app.ui.tool

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import app.lanrotia.ui.WorkTextLambda
import app.calligraphy.KangxiCharacter

@Composable
fun KxResultViewContent(result: KangxiCharacter) {
    val color = MaterialTheme.colorScheme.onSurface.toArgb()
    // Keyed on color and result, so a theme color change or a new result yields a new factory.
    val factory = remember(color, result) {
        WorkTextLambda(
            value = color,
            kind = 1, captured = result
        )
    }
    // AndroidView runs its factory only once, so keying on the factory rebuilds the view when it
    // changes.
    key(factory) {
        AndroidView(
            factory = { factory(it) as android.view.View },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
    }
}

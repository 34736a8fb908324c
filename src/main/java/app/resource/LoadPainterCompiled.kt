package app.resource

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** Compiled form of loadPainter(id) (explicit composer), as app.lanrotia.ui.ContentLambda calls it. */
@Suppress("UNCHECKED_CAST")
fun loadPainter(id: Int, composer: Composer): Painter {
    val body: @Composable () -> Painter = { loadPainter(id) }
    return (body as (Composer, Int) -> Painter).invoke(composer, 0)
}

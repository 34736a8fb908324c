package app.lanrotia.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

/** A painter loading the image at [url] (coil). */
@Composable
fun rememberImagePainter(url: Any?): Painter = rememberAsyncImagePainter(url)

/** True while the painter has no image to show (loading, failed or empty): the cell then gets a placeholder background. */
fun needsPlaceholder(painter: Painter): Boolean =
    painter is AsyncImagePainter && painter.state !is AsyncImagePainter.State.Success

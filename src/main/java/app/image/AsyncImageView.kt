package app.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.resource.rememberAsyncImagePainter

/**
 * A network image loaded with Coil (app.resource.rememberAsyncImagePainter, crossfading) and fitted
 * into [modifier]'s bounds; an empty [url] loads nothing and leaves the area blank.
 */
@Composable
fun AsyncImageView(url: String, modifier: Modifier, contentDescription: String?) {
    Image(
        painter = rememberAsyncImagePainter(url),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

package image

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** A network (or local file) image loaded by Coil, fitted into [modifier]'s bounds; a tap calls [onClick]. */
@Composable
fun NetworkImage(request: ImageRequest, modifier: Modifier, onClick: () -> Unit) {
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier.clickable { onClick() },
        contentScale = ContentScale.Fit,
    )
}

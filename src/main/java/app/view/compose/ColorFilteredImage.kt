package app.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.resource.clickableWithMutableColor

@Composable
fun colorFilteredImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    clickColorFilter: ColorFilter? = null,
    onClick: (() -> Unit)? = null
) {
    // Held in state so the click modifier can swap the filter. The remember is keyed on colorFilter, so a
    // later colorFilter argument is picked up.
    val currentColorFilter = remember(colorFilter) { mutableStateOf(colorFilter) }
    // Without clickColorFilter, onClick is attached as a plain click. The click modifier runs before the
    // caller's modifier, and the remembered wrapper tolerates a null onClick.
    val finalModifier = if (clickColorFilter != null) Modifier.clickableWithMutableColor(
            colorFilter = colorFilter,
            clickColorFilter = clickColorFilter,

            colorFilterHolder = currentColorFilter,
            onClick = remember(onClick) { { if (onClick != null) onClick() } }
        ).then(modifier) else if (onClick != null) Modifier.clickable(onClick = onClick).then(modifier) else modifier


    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = finalModifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = currentColorFilter.value,
    )
}

package app.lanrotia.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clips the content (and what follows in the chain) to [shape]. */
fun Modifier.crop(shape: Shape): Modifier = clip(shape)

/** The text, or null when it is null or empty. */
val String?.nonNull: String?
    get() = this?.takeIf { it.isNotEmpty() }

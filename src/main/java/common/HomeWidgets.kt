package common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import app.lanrotia.ui.ColorState
import app.resource.annotatedStringFromHtml
import app.resource.clickableWithColor
import coil.compose.AsyncImagePainter

/** Takes the free width of the row (between items pushed to the start and the end). */
@Composable
fun RowScope.WeightSpacer() {
    Spacer(Modifier.weight(1f))
}

/** Painter of a work's (remote) thumbnail. */
@Composable
fun rememberWorkPainter(url: String): AsyncImagePainter = app.resource.rememberAsyncImagePainter(url)

/** True once the painter has its image. */
fun isLoaded(painter: AsyncImagePainter): Boolean = painter.state is AsyncImagePainter.State.Success

/** A navigation bar item: clickable, tinted by [colorState] while pressed. */
@Composable
fun Modifier.navItem(colorState: ColorState, onClick: () -> Unit): Modifier = clickableWithColor(colorState, onClick)

/** Text with light HTML markup (<small>, <b>, <font color>) as an AnnotatedString sized from [sp]. */
fun styledText(sp: TextUnit, text: String): AnnotatedString = annotatedStringFromHtml(sp, text)

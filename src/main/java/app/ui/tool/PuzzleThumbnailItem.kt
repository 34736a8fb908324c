/*
 * Draws one thumbnail in a lazy list. The item at index supplies a URL that
 * rememberAsyncImagePainter loads, and the image is shown 40dp tall with its width following the
 * loaded picture. Until loading succeeds, a rectangular placeholder tinted with the theme's
 * image-border color covers it.
 */
package app.ui.tool

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.resource.rememberAsyncImagePainter
import app.theme.getImageBorder

import com.google.accompanist.placeholder.placeholder
import com.galterel.shufa.ui.tool.PuzzleItem

import coil.compose.AsyncImagePainter

class PuzzleThumbnailItem(
    private val items: List<PuzzleItem>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within items, or this throws.
        val item = items[index]
        val painter = rememberAsyncImagePainter(item.thumbnailUrl)
        // The placeholder stays visible for every painter state except Success.
        val enabled = painter.state !is AsyncImagePainter.State.Success
        val placeholder = getImageBorder(MaterialTheme.colorScheme)
        val shape = RectangleShape
        // Padding comes first so the placeholder covers only the 40dp image area. FillHeight
        // scales the image to that height, wrapContentWidth takes the width from it, and
        // clipToBounds trims any overflow.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 2.5.dp)
                .height(40.dp)
                .placeholder(
                    visible = enabled,
                    color = placeholder,
                    shape = shape
                )
                .wrapContentWidth()
                .clipToBounds(),
            contentScale = ContentScale.FillHeight
        )
    }
}

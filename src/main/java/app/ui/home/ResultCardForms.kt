package app.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import app.calligraphy.GridMode
import app.resource.rememberAsyncImagePainter
import app.util.getOriginalUrl
import app.view.compose.ImageRequestRemember
import com.galterel.shufa.data.LanrotiaSingle

/** HTML text of any value (a subtitle that may be a name or a number), as its string. */
fun annotatedStringFromHtml(baseSize: TextUnit, html: Any): AnnotatedString =
    app.resource.annotatedStringFromHtml(baseSize, html.toString())

/**
 * The full-size image of [single] over the whole area: a tap on the image runs [onSingleClick], a
 * tap beside it [onOutsideClick]. The image reloads when [gridMode] or the other keys change.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ImageRequestRemember.rememberImageRequest(
    single: LanrotiaSingle,
    onSingleClick: () -> Unit,
    onOutsideClick: () -> Unit,
    assetOffset: Long,
    animDuration: Int,
    gridMode: GridMode,
) {
    Box(Modifier.fillMaxSize().clickable { onOutsideClick() }, contentAlignment = Alignment.Center) {
        Image(
            rememberAsyncImagePainter(getOriginalUrl(single)),
            null,
            Modifier.fillMaxWidth().clickable { onSingleClick() },
            contentScale = ContentScale.Fit
        )
    }
}

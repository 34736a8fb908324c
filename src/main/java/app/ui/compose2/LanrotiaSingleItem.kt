package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.home.runWithComposer
import app.view.compose.ImageRequestRemember
import app.view.compose.PhotoViewConfig
import coil.compose.AsyncImage
import com.galterel.shufa.data.LanrotiaSingle

/**
 * A single character's full image on a [color] background (ComposeSlotLambda kind 1, compiled
 * form): inset by the photo config's padding, a tap runs [onClick] and a double tap [onTap].
 * [card] is the caller's holder of the image and is not read here.
 */
@Suppress("UNUSED_PARAMETER")
fun ImageRequestRemember.LanrotiaSingleItem(
    single: LanrotiaSingle,
    onClick: () -> Unit,
    onTap: () -> Unit,
    color: Long,
    changedFlags: Int,
    card: SingleImageHolder?,
    config: PhotoViewConfig,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runWithComposer(composer) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(color.toULong()))
            .pointerInput(single) { detectTapGestures(onDoubleTap = { onTap() }, onTap = { onClick() }) },
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = buildRequest(single),
            contentDescription = null,
            modifier = Modifier.padding(config.defaultPadding.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

/** The image holder ComposeSlotLambda kind 1 carries for the single item; passed through untyped. */
typealias SingleImageHolder = Any

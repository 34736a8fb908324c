package components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import coil.request.ImageRequest

/** Lays its children out left to right, wrapping to a new row, with [hGap] between items and [vGap] between rows. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowLayout(modifier: Modifier, hGap: Dp, vGap: Dp, content: @Composable () -> Unit) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(hGap),
        verticalArrangement = Arrangement.spacedBy(vGap),
    ) { content() }
}

/** An image request for [url], kept across recompositions while the url stays the same. */
@Composable
fun rememberImageRequest(url: String, context: Context): ImageRequest.Builder =
    remember(url) { ImageRequest.Builder(context).data(url).crossfade(true) }

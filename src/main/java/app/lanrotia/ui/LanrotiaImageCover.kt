package app.lanrotia.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel

/**
 * The cover of a work filling a [width] x [height] (px) cell: the saved crop for that size when
 * there is one, else the cover URL (LanrotiaImageCard.resolveImage).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun lanrotiaImage(work: LanrotiaWork, viewModel: BaseLanrotiaViewModel, width: Int, height: Int) {
    AsyncImage(
        LanrotiaImageCard.resolveImage(work, width, height),
        work.baseChineseName(),
        Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}

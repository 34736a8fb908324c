package app.lanrotia.ui

import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel

/**
 * A work's cover in a [width] x [height] px cell (the cached crop when saved, else the cover
 * thumbnail); a tap opens the work.
 */
@Composable
fun WorkImage(work: LanrotiaWork, viewModel: BaseLanrotiaViewModel, width: Int, height: Int) {
    val density = Resources.getSystem().displayMetrics.density
    AsyncImage(
        model = LanrotiaImageCard.resolveImage(work, width, height),
        contentDescription = null,
        modifier = Modifier.size((width / density).dp, (height / density).dp).clickable { viewModel.onClickWork(work) },
        contentScale = ContentScale.Crop,
    )
}

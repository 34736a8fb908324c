package app.lanrotia.ui

import kotlinx.coroutines.CoroutineScope
import net.engawapg.lib.zoomable.ZoomState

/** After a new image was fitted (ImageFitEffect): returns the zoom to its start (scale 1, no offset). */
class ImageLoadTask(private val zoomState: ZoomState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        zoomState.reset()
    }
}

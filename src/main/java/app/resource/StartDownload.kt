/*
 * Coroutine body that ImageDownloader.download launches for one image. It gets the size and md5
 * from infoCache or a HEAD request, then starts an ImageLoadCoroutine job on the IO dispatcher and
 * records it in the downloader's tasks with FirstDownloading status. Any exception, including a
 * failed HEAD request, goes to callback.b as its message.
 */
package app.resource

import com.galterel.shufa.data.LanrotiaImage
import app.view.compose.ImageLoadCallback
import app.util.getImageUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class StartDownload(
    val image: LanrotiaImage, val manager: ImageDownloader, val callback: ImageLoadCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The HEAD request runs only when this image URL has no cached info yet.
            val info = ImageDownloader.infoCache[getImageUrl(image, manager.imageType)] ?: manager.fetchFileInfo(image)
            val task = manager.tasks[image]
            if (task != null) {
                val job = task.job
                // An active job for this image is left running and nothing new starts; an inactive
                // one is cancelled and joined before it is replaced.
                if (job.isActive) {
                    return
                }
                job.cancelAndJoin()
            }
            val job = scope.launch(
                Dispatchers.IO,
                block = ImageLoadCoroutine(manager, image, info, callback, null) as suspend CoroutineScope.() -> Unit
            )
            manager.tasks[image] = ImageJob(job, System.currentTimeMillis(), DownloadStatus.FirstDownloading)
        } catch (e: Exception) {
            // A null message becomes "Unknown".
            callback.b(e.message ?: "Unknown")
        }
    }
}

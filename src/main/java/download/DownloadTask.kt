package download

import android.os.Handler
import android.os.Looper
import app.resource.ImageDownloader
import app.view.compose.ImageLoadCallback
import com.galterel.shufa.data.LanrotiaImage
import java.io.File

/**
 * The download state of one page of a work or PDF viewer: the page's image, the screen's
 * callbacks for it (reassigned by each bind of a page view) and the progress so far. It is the
 * callback its [downloader] reports to; the callbacks always run on the main thread.
 */
class DownloadTask(
    @JvmField val image: LanrotiaImage,
    @JvmField val downloader: ImageDownloader,
) : ImageLoadCallback {
    /** The image is on disk. */
    @JvmField var onFileLoaded: (File) -> Unit = {}

    /** Percent of the image downloaded. */
    @JvmField var onProgress: (Int) -> Unit = {}

    /** The download failed, with the reason. */
    @JvmField var onError: (String) -> Unit = {}

    /** Bytes on disk and in all, as last reported. */
    var done = 0L
        private set
    var total = 0L
        private set

    var onDownloaded: (File) -> Unit
        get() = onFileLoaded
        set(value) { onFileLoaded = value }

    var onSuccess: (File) -> Unit
        get() = onFileLoaded
        set(value) { onFileLoaded = value }

    var onLoading: (Int) -> Unit
        get() = onProgress
        set(value) { onProgress = value }

    var onFailed: (String) -> Unit
        get() = onError
        set(value) { onError = value }

    fun percent(): Int = if (total <= 0L) 0 else (done * 100 / total).toInt()

    /** The progress as the page view shows it, e.g. "42%". */
    fun progressText(): String = "${percent()}%"

    /** Asks the downloader again, as the page on screen (after an error). */
    fun retry() = downloader.download(this, true)

    override fun a(file: File) = onMain { onFileLoaded(file) }

    override fun b(message: String) = onMain { onError(message) }

    override fun c(done: Long, total: Long) {
        this.done = done
        this.total = total
        onMain { onProgress(percent()) }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private companion object {
        val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}

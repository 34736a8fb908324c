package app.view.compose

import java.io.File

/**
 * Receives the outcome of one page image download (app.resource.ImageDownloader); the per-page
 * state download.DownloadTask implements it.
 */
interface ImageLoadCallback {
    /** The verified image now lies at [file]. */
    fun a(file: File)

    /** The download failed; [message] says why. */
    fun b(message: String)

    /** [done] of [total] bytes are on disk. */
    fun c(done: Long, total: Long)
}

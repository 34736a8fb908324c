package app.locale

import app.storage.AppDateUtils
import coil.request.ImageRequest
import java.io.File

/**
 * Lookups of downloaded image files (Coil's disk cache), under the names the single pages use.
 */
object DateFormatter {
    /** The cached file of [url], or null when it isn't downloaded. */
    @JvmStatic
    fun findCachedFile(url: String?): File? = AppDateUtils.resolveFile(url)

    /** The cached file of [request]'s URL, or null when it isn't downloaded. */
    @JvmStatic
    fun toFile(request: ImageRequest): File? = AppDateUtils.resolveFile(request.data as? String)
}

package app.storage

import appcontext.AppContextHolder
import coil.imageLoader
import java.io.File

/**
 * Local files of downloaded images: an image fetched once through Coil stays in its disk cache,
 * keyed by its URL.
 */
object AppDateUtils {
    /** The disk-cache file of [url], or null when it was never downloaded (or was evicted). */
    @JvmStatic
    fun resolveFile(url: String?): File? {
        if (url.isNullOrEmpty()) return null
        val cache = AppContextHolder.getContext().imageLoader.diskCache ?: return null
        return cache.openSnapshot(url)?.use { it.data.toFile() }?.takeIf { it.exists() }
    }
}

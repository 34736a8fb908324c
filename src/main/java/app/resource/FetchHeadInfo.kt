/*
 * Resolves the image URL for the downloader's current image type, sends it a HEAD request and
 * packs the Content-Length and content-md5 headers into an ImageInfo. fetchFileInfo runs it on the
 * IO dispatcher through withContext, and the connection is disconnected whether the call succeeds
 * or fails.
 */
package app.resource

import android.os.Build
import com.galterel.shufa.data.LanrotiaImage
import app.util.getImageUrl
import kotlinx.coroutines.CoroutineScope
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

// Runs a HEAD request to read the remote file size and md5
class FetchHeadInfo(
    val owner: ImageDownloader,
    val image: LanrotiaImage
) : suspend (CoroutineScope) -> ImageInfo {

    override suspend fun invoke(scope: CoroutineScope): ImageInfo {
        val type = owner.imageType
        val url = getImageUrl(image, type)
        var conn: HttpURLConnection? = null
        try {
            conn = URL(url).openConnection() as HttpURLConnection
            conn.requestMethod = "HEAD"
            // Reading inputStream sends the request, so an error status throws IOException before
            // any header is read.
            conn.inputStream
            // contentLengthLong exists only from API 24; older devices use the Int value.
            val contentLength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                conn.contentLengthLong
            } else {
                conn.contentLength.toLong()
            }
            return ImageInfo(contentLength, conn.getHeaderField("content-md5"))
        } catch (e: IOException) {
            throw RuntimeException(e)
        } finally {
            conn?.disconnect()
        }
    }
}

package app.view.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.util.getOriginalUrl
import appcontext.AppContextHolder
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import com.galterel.shufa.data.LanrotiaSingle

/**
 * Coil image-request builders for the app's images: `ImageRequestRemember(data)` outside
 * composition, [rememberRequest] inside it (the composition's context).
 */
object ImageRequestRemember {
    operator fun invoke(data: Any?): ImageRequest.Builder =
        ImageRequest.Builder(AppContextHolder.getContext()).data(data)

    @Composable
    fun rememberRequest(data: Any?): ImageRequest.Builder =
        ImageRequest.Builder(LocalContext.current).data(data)

    /** The app's shared Coil loader, so every screen reads and fills the same caches. */
    @JvmStatic
    fun createImageLoader(context: Context): ImageLoader = context.imageLoader

    /** The URL a single character's full image is loaded from. */
    @JvmStatic
    fun singleImagePath(single: LanrotiaSingle): String = getOriginalUrl(single)

    /** A request builder for [path] in [context]. */
    @JvmStatic
    fun newRequest(context: Context, path: Any?): ImageRequest.Builder =
        ImageRequest.Builder(context).data(path)

    /** The request of a single character's full image. */
    @JvmStatic
    fun buildRequest(single: LanrotiaSingle): ImageRequest = invoke(singleImagePath(single)).build()
}

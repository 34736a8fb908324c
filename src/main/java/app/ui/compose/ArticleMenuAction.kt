/*
 * Runs one top-bar menu entry, and both branches first set the shared menu state to false so the
 * dropdown closes before the browser opens or the page reloads.
 */
package app.ui.compose

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.galterel.shufa.ui.article.WebActivity

// Mode 0 opens the article in an external browser; any other mode reloads the page without cache.
class ArticleMenuAction(
    private val activity: WebActivity,
    private val state: MutableState<Boolean>,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                state.value = false
                val uri = Uri.parse(activity.article.url)
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                activity.startActivity(intent)
            }
            else -> {
                state.value = false
                // Passing true also clears the disk-cached files, so the reload that follows
                // cannot be served from the WebView cache.
                activity.binding.webView.clearCache(true)
                activity.binding.webView.reload()
            }
        }
    }
}

package app.ui.compose

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.locale.LocaleText
import com.galterel.shufa.ui.article.WebActivity

/** Texts of the web page's overflow menu (LambdaContent kind 0): reload, then open in the browser. */
object WebMenuTexts {
    val primaryItem: @Composable () -> Unit = { Text(text = LocaleText.pick("刷新", "刷新")) }
    val secondaryItem: @Composable () -> Unit = { Text(text = LocaleText.pick("在浏览器中打开", "在瀏覽器中打開")) }
}

/** Web page menu entry [index]: closes the menu ([expanded]), then 0 reloads the page and 1 opens its URL in the browser. */
class WebMenuAction(
    private val activity: WebActivity,
    private val expanded: MutableState<Boolean>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        when (index) {
            0 -> activity.binding.webView.reload()
            else -> {
                val url = activity.binding.webView.url ?: activity.article.url
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }
}

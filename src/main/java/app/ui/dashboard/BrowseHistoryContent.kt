/*
 * Builds the browse-history screen as a Compose lambda object whose mode chooses what it draws.
 * Mode 0 draws only the top bar. Any other mode draws a full Scaffold, which uses a new mode-0
 * instance as its topBar and BrowseHistoryBody for its content.
 */
package app.ui.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.dashboard.BrowseHistoryActivity
import app.locale.LocaleText
import app.view.compose.ArticleScaffold
import app.ui.dashboard.LanrotiaToggleCallback
import app.drawable.DispatchLambda

/**
 * 页面内容布局
 */
class BrowseHistoryContent(val activity: BrowseHistoryActivity, val mode: Int) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
    @Composable
    override fun invoke() {
        // The title switches between simplified and traditional text through LocaleText.select,
        // and a back click runs DispatchLambda with the activity and code 4.
        if (mode == 0) {
            // 顶部栏
            ArticleScaffold(title = LocaleText.select("浏览历史", "瀏覽歷史"), containerColor = MaterialTheme.colorScheme.surfaceContainer, onBackClick = DispatchLambda(activity, 4))
        } else {
            // 页面基础容器
            Scaffold(topBar = BrowseHistoryContent(activity, 0), content = BrowseHistoryBody(activity))
        }
    }
}

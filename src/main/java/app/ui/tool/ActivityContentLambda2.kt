/*
 * Builds the tool screen as a composable function object. With page 0 it draws an ArticleScaffold
 * top bar: its back click runs JiziActivityAction(activity, 0) and its action slot shows
 * ActivityCountLabel. Any other page wraps a Scaffold whose topBar is a new page-0 instance.
 */
package app.ui.tool

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.resource.UiHelper
import app.view.compose.ArticleScaffold
import com.galterel.shufa.ui.tool.JiziActivity

/** 页面内容：page 为 0 时是顶栏，否则是带该顶栏的 Scaffold */
class ActivityContentLambda2(private val activity: JiziActivity, private val page: Int) : @Composable () -> Unit {
  /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
  @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
  @Composable
  override fun invoke() {
    // A non-zero page builds exactly one page-0 instance for the top bar, so the self-reference
    // ends after one level.
    when (page) {
      0 -> ArticleScaffold(
        onBackClick = JiziActivityAction(activity, 0),
        title = UiHelper.localize("title_jizi"),
        action = ActivityCountLabel(activity)
      )
      else -> Scaffold(topBar = ActivityContentLambda2(activity, 0), content = JiziContentScaffold(activity))
    }
  }
}

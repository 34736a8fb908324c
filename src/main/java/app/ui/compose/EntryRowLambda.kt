package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.galterel.shufa.ui.article.ArticleViewModel
import com.galterel.shufa.ui.dashboard.AboutActivity
import com.galterel.shufa.ui.dashboard.CollectionActivity
import com.galterel.shufa.ui.dashboard.HtmlActivity
import com.galterel.shufa.ui.dashboard.PrivacyActivity

/**
 * Restart and text lambda of compiled-Compose screens; [kind] picks the body. Kinds 1, 11, 13, 16
 * and 18 rerun a screen with the flags it was called with (the ScopeUpdateScope of ArticlePage,
 * AboutActivity, CollectionActivity, HtmlActivity, PrivacyActivity); any other kind shows [target]
 * as text (a map entry shows its key).
 */
class EntryRowLambda(private val target: Any?, private val changed: Int, private val kind: Int) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
    /** A menu row's text (index, label). */
    constructor(index: Int, text: String) : this(text, index, -1)

    @Composable
    override fun invoke() {
        val flags = changed or 1
        when (kind) {
            1 -> ArticlePageKt.ArticlePage(target as ArticleViewModel, currentComposer, flags)
            11 -> (target as AboutActivity).activityContent(currentComposer, flags)
            13 -> (target as CollectionActivity).activityContent(currentComposer, flags)
            16 -> (target as HtmlActivity).activityContent(currentComposer, flags)
            18 -> (target as PrivacyActivity).activityContent(currentComposer, flags)
            else -> Text(text = if (target is Map.Entry<*, *>) target.key.toString() else target.toString())
        }
    }
}

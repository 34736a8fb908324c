/*
 * Renders the collection screen as a composable lambda. Any kind other than 0 builds a Material3
 * Scaffold whose top bar is a fresh instance with kind 0 and whose content is
 * CollectionBodyLambda. The top bar is an ArticleScaffold with a localized title, and its
 * back-click handler is DispatchLambda built from the activity with code 5.
 */
package app.ui.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.drawable.DispatchLambda
import app.resource.UiHelper
import app.view.compose.ArticleScaffold
import com.galterel.shufa.ui.dashboard.CollectionActivity

/** Collection screen content: [kind] 0 is the top bar, any other value the whole scaffold. */
class CollectionContentLambda(
    private val activity: CollectionActivity,
    private val kind: Int
) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
    /**
     * Compose calls this override, and it renders exactly what content() renders.
     */
    @Composable
    override fun invoke() = content()

    @Composable
    fun content(): Unit = when (kind) {
        0 -> topBar()
        else -> {
            // Scaffold passes the padding it computes around the top bar to the body lambda
            // unchanged.
            Scaffold(
                topBar = { CollectionContentLambda(activity, 0).content() },
                content = { padding -> CollectionBodyLambda(activity).content(padding
                    ) }
            )
        }
    }

    @Composable
    private fun topBar() {
        ArticleScaffold(
            title = UiHelper.localize("collection"),
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
            onBackClick = DispatchLambda(
                activity,
                5
            )
        )
    }
}

/*
 * Forces left-to-right layout on the article list, undoing the Rtl direction that RtlContentLambda
 * sets higher up, which places the drawer on the right. ArticleListContent is built anew on each
 * composition and passed straight as the provider's content, and invoke lets the runtime call this
 * object as a (Composer, Int) function.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.galterel.shufa.ui.article.ArticleViewModel

class LtrContentLambda(
    private val paddingValues: PaddingValues,
    private val listState: LazyListState,
    private val firstState: State<*>,
    private val secondState: State<*>,
    private val viewModel: ArticleViewModel,
    private val context: Context,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST") // a class implementing a @Composable function type gets no bridge (AbstractMethodError)
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    val content: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr,
            content = ArticleListContent(paddingValues, listState, firstState, secondState, viewModel, context),
        )
    }
}

/*
 * Receives padding values from its caller and renders ArticleDrawerContent under a right-to-left
 * layout direction, so the modal drawer opens from the right edge. invoke casts content to the
 * runtime's ComposableLambda to pass the padding, Composer and change flags through. The states
 * are renamed on the way down: secondState here becomes ArticleDrawerContent's firstState, the
 * section list, while thirdState keeps its name.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.galterel.shufa.ui.article.ArticleViewModel
import kotlinx.coroutines.CoroutineScope

class RtlContentLambda(
    private val drawerState: DrawerState,
    private val secondState: State<*>,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val thirdState: State<*>,
    private val viewModel: ArticleViewModel,
    private val context: Context,
) : (PaddingValues, Composer, Int) -> Unit {
    // a class implementing a @Composable function type gets no bridge (AbstractMethodError)
    override fun invoke(p: PaddingValues, composer: Composer, changed: Int) { (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p, composer, changed) }

    /**
     * This padding reaches both the drawer sheet and the list below.
     */
    private val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = ArticleDrawerContent(drawerState, paddingValues, secondState, scope, listState, thirdState, viewModel, context).content,
        )
    }
}

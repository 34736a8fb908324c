/*
 * Builds a modal navigation drawer whose sheet lists article sections and whose main area is the
 * article list, and lets the Compose runtime call it as a plain (Composer, Int) function. invoke
 * forwards to content, and firstState feeds both the drawer sheet, cast there to a list of
 * ArticleSection, and the list, while thirdState goes only to the list.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.galterel.shufa.ui.article.ArticleViewModel
import kotlinx.coroutines.CoroutineScope

class ArticleDrawerContent(
    private val drawerState: DrawerState,
    private val paddingValues: PaddingValues,
    private val firstState: State<*>,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val thirdState: State<*>,
    private val viewModel: ArticleViewModel,
    private val context: Context,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST") // a class implementing a @Composable function type gets no bridge (AbstractMethodError)
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    /**
     * gesturesEnabled follows drawerState.isOpen, so a swipe can close an open drawer but a closed
     * drawer ignores swipes and can only be opened through drawerState.
     */
    val content: @Composable () -> Unit = {
        ModalNavigationDrawer(
            drawerContent = { DrawerSheetContent(paddingValues, firstState as State<List<com.galterel.shufa.util.ArticleSection>>, scope, listState, drawerState) },
            modifier = Modifier,
            drawerState = drawerState,
            gesturesEnabled = drawerState.isOpen,
            content = LtrContentLambda(paddingValues, listState, firstState, thirdState, viewModel, context).content,
        )
    }
}

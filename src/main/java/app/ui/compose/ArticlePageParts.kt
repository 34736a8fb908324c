package app.ui.compose

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.resource.LightHorizontalDivider
import app.view.compose.ArticleScaffold
import com.galterel.shufa.ui.article.ArticleActivity
import com.galterel.shufa.ui.article.ArticleViewModel
import com.galterel.shufa.util.Article
import com.galterel.shufa.util.ArticleSection
import kotlinx.coroutines.CoroutineScope

/** The article page (ArticleActivity's content) as a Kotlin composable over ArticlePageKt's compiled form. */
@Composable
fun ArticlePage(viewModel: ArticleViewModel) {
    ArticlePageKt.ArticlePage(viewModel, currentComposer, 0)
}

/** The Scaffold of ArticlePageKt (Java cannot call Scaffold's mangled name). */
@Composable
fun ArticlePageScaffold(topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(topBar = topBar, content = content)
}

/** Top bar slot of the article page: ArticlePageContent with the back dispatcher (none outside an activity). */
class ArticlePageTopBar(
    private val viewModel: ArticleViewModel,
    private val dispatcher: OnBackPressedDispatcher?,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) : (Composer, Int) -> Unit {
    // a class implementing a @Composable function type gets no invoke(Object, Object) bridge (AbstractMethodError)
    private val content: @Composable () -> Unit = {
        ArticlePageContent(viewModel, dispatcher ?: OnBackPressedDispatcher(), scope, drawerState)
    }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}

/** Header bar with a back arrow, the title and [actions] (ArticlePageContent's FavoriteContent). */
@Composable
fun ArticleHeaderBar(
    text: String,
    textColor: Color,
    onBackPressed: () -> Unit,
    showBackButton: Boolean,
    actions: @Composable () -> Unit,
) {
    ArticleScaffold(title = text, containerColor = textColor, action = actions, onBackClick = onBackPressed)
}

/** Drawer menu button of the article header (ArticleMenuIcon with its arguments in this order). */
@Composable
fun DrawerMenuButton(drawerState: DrawerState, scope: CoroutineScope) = ArticleMenuIcon(scope, drawerState)

/** The article list under the header, left to right (LtrContentLambda's content). */
fun ArticleListContent(
    paddingValues: PaddingValues,
    listState: LazyListState,
    sections: State<*>,
    readArticles: State<*>,
    viewModel: ArticleViewModel,
    context: Context,
): @Composable () -> Unit = {
    ArticlePageContent2(paddingValues, listState, sections, readArticles, viewModel, context)
}

/**
 * Rows of the article list: per section two items, its heading and its articles (so section n is
 * item 2n, see ScrollToItemAndCloseDrawer). A tap opens the article (UiEventHandler 0); articles
 * already opened (in [readArticles]) are drawn dimmed.
 */
fun ArticleListContent(
    sections: State<*>,
    readArticles: State<*>,
    viewModel: ArticleViewModel,
    context: Context,
    kind: Int,
): LazyListScope.() -> Unit = {
    val list = (sections.value as? List<*>).orEmpty().filterIsInstance<ArticleSection>()
    list.forEach { section ->
        item { ArticleSectionItem(section) }
        item {
            val read = readArticles.value as? Set<*>
            section.articles.forEachIndexed { index, article: Article ->
                Text(
                    text = article.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = UiEventHandler(viewModel, article, context, 0))
                        .padding(horizontal = 15.dp, vertical = 12.dp),
                    color = if (read?.contains(article) == true) MaterialTheme.colorScheme.onSurfaceVariant
                    else MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                )
                if (index != section.articles.lastIndex) LightHorizontalDivider(15.dp)
            }
        }
    }
}

/** Factory of ArticleActivity's view model. */
class ArticleViewModelFactory(private val activity: ArticleActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ArticleViewModel() as T
}

/** Texts of the PDF viewer's overflow menu (ListContent type 0). */
object ArticleMenuIcons {
    /** "在浏览器中打开": open the PDF's URL in a browser. */
    val exportIcon: @Composable () -> Unit = { Text(text = "在浏览器中打开") }
}

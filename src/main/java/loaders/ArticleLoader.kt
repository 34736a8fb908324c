package loaders

import app.resource.ApiProvider
import app.ui.compose.ArticleListLoader
import com.galterel.shufa.ui.article.MainArticleViewModel
import com.galterel.shufa.util.ArticleBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Coroutine body of MainArticleViewModel: fetches the article bundles (articles.json of the content
 * server) and hands them to ArticleListLoader on the main thread, which publishes them. A failed
 * fetch leaves the list empty, so the next view model loads again.
 */
class ArticleLoader(
    private val model: MainArticleViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val articles: List<ArticleBundle> = try {
            ApiProvider.getDataService().getArticles()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        withContext(Dispatchers.Main) {
            suspendCoroutineUninterceptedOrReturn<Any?> { ArticleListLoader(articles, model, null).invoke(this, it) }
        }
    }
}

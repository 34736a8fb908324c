/*
 * A suspend lambda, launched on IO by the author-load click in ActionLambda, fetches an author's
 * works through CollectionRepository. It then runs AuthorListRefresh on Main with the given state.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.calligraphy.Calligrapher
import app.calligraphy.CollectionRepository
import app.calligraphy.fetch
import app.calligraphy.WorkFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthorLoadCoroutine(
    @JvmField val context: Context,
    @JvmField val author: Calligrapher,
    @JvmField val authorsState: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CollectionRepository.instance.fetch(context, WorkFilter.Author, author)
        // Runs AuthorListRefresh, which receives the Compose state, on the main thread, and only
        // after fetch has returned.
        withContext(Dispatchers.Main, AuthorListRefresh(authorsState))
    }
}

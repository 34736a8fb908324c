package app.lanrotia.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step after an author's favourite was toggled (AuthorLoadCoroutine): a Boolean
 * state (the author's collected flag) is flipped to match; a state of another kind is left as it is.
 */
class AuthorListRefresh(private val state: MutableState<*>) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val current = state.value
        if (current is Boolean) (state as MutableState<Boolean>).value = !current
    }
}

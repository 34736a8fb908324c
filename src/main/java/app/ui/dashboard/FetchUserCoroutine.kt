/*
 * Fetches the signed-in user's record from the API and passes it to ApplyUserCoroutine on the main
 * dispatcher. Any exception from the fetch or the apply is swallowed.
 */
package app.ui.dashboard

import app.resource.ApiProvider
import app.calligraphy.LoginState
import com.galterel.shufa.data.GalterelUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun FetchUserCoroutine() {
    try {
        val galterelUser: GalterelUser = ApiProvider.getApi().syncUser(
            LoginState.getUserId(),
            "示例应用 v1.6"
        )
        // Only ApplyUserCoroutine runs on Main. The network call runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            ApplyUserCoroutine(galterelUser)
        }
    } catch (e: Exception) {
        // sync failures are ignored
    }
}

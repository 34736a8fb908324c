/*
 * Deletes the signed-in user's account through the user API, then runs AccountDeletedAction on the
 * main thread.
 */
package app.ui.dashboard

import com.galterel.shufa.ui.dashboard.UserActivity
import app.calligraphy.LoginState
import app.resource.ApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserLoadCoroutine(private val activity: UserActivity) {
    suspend fun invoke() {
        ApiProvider.userApi().deleteAccount(LoginState.getUserId(), LoginState.getUsername(), "YOUR_API_KEY")

        // This runs only after deleteAccount returns normally. If the call throws, no follow-up
        // action takes place.
        withContext(Dispatchers.Main) { AccountDeletedAction(activity, null).invoke(this, null) }
    }
}

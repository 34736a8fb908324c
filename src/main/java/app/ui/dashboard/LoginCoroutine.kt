/*
 * Sends a name change for the stored user id, saves the returned user, then reports success or any
 * exception back on the main thread.
 */
package app.ui.dashboard

import app.resource.ApiProvider
import app.calligraphy.LoginState
import com.galterel.shufa.ui.dashboard.UserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginCoroutine(name: String, activity: UserActivity) {
    try {
        val response = ApiProvider.getApi().changeUserName(LoginState.getUserId(), name, "API_SECRET_PLACEHOLDER")
        LoginState.saveUser(response)
        // Only the UI actions switch to Main; the request and save run on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            UsernameUpdatedAction(activity)
        }

    } catch (e: Exception) {
        withContext(Dispatchers.Main){
            ErrorToastAction(activity)
        }
    }
}

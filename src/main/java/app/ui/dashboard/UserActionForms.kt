package app.ui.dashboard

import app.calligraphy.LoginState
import com.galterel.shufa.data.GalterelUser
import com.galterel.shufa.ui.dashboard.UserActivity
import kotlinx.coroutines.CoroutineScope

/* The user page's main-thread steps, run from the Kotlin coroutines that call them by name. */

/** Tells the user the new name was saved (runs the UsernameUpdatedAction body in this scope). */
@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.UsernameUpdatedAction(activity: UserActivity) {
    (UsernameUpdatedAction(activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** Tells the user the request failed (runs the ErrorToastAction body in this scope). */
@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.ErrorToastAction(activity: UserActivity) {
    (ErrorToastAction(activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** Applies the synced user: saves it as the signed-in user. */
internal fun ApplyUserCoroutine(user: GalterelUser) = LoginState.saveUser(user)

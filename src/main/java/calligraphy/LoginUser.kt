package calligraphy

import androidx.compose.runtime.mutableStateOf
import app.calligraphy.LoginState
import app.resource.syncUser
import com.galterel.shufa.data.GalterelUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The signed-in user's profile as the VIP page shows it. */
object LoginUser {
    /** The profile held in memory; null until loaded. */
    val selectedItem = mutableStateOf<GalterelUser?>(null)

    /** Takes the user stored at sign-in. */
    fun loadStoredProfile() {
        selectedItem.value = LoginState.currentUser
    }

    /**
     * Fetches the user's record from the server (GalterelAPI/SyncUser) and stores it: the VIP flag
     * and expiry come only from there. Failures keep the stored profile.
     */
    suspend fun fetchProfile() {
        try {
            val user = syncUser(LoginState.getUserId())
            withContext(Dispatchers.Main) {
                LoginState.saveUser(user)
                selectedItem.value = user
            }
        } catch (e: Exception) {
            // offline or unknown user: the stored profile stays
        }
    }
}

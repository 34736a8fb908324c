package app.state

import androidx.compose.runtime.MutableState
import app.calligraphy.SearchState
import calligraphy.LoginUser
import com.galterel.shufa.data.GalterelUser

/*
 * The signed-in user's flags as the VIP page reads them. LoginState.refreshState writes them into
 * SearchState's states (the profile itself is LoginUser's): active = signed in, pending = VIP, searchText = VIP expiry date.
 */

/** The signed-in user's profile, null until VipActivity loads it (LoginUser.selectedItem). */
val mSelectedTab: MutableState<GalterelUser?> get() = LoginUser.selectedItem

/** VIP flag (SearchState.pending). */
val isLoading: MutableState<Boolean> get() = SearchState.pending

/** True for a VIP whose expiry date is not known yet (SearchState.shouldShowEmptyState). */
fun shouldShowEmptyState(): Boolean = SearchState.shouldShowEmptyState()

package app.ui.dashboard

import app.calligraphy.SearchState
import app.resource.ApiProvider

/**
 * Loads the VIP packages into [SearchState.vipPackages]; failures are ignored.
 */
internal object LoadStateCoroutine {
    suspend operator fun invoke() {
        try {
            // On any failure, vipPackages keeps its previous value, which may still be null.
            SearchState.vipPackages.value = ApiProvider.service().getVipPackages()
        } catch (e: Exception) {
        }
    }
}

/*
 * Toggles a single's favorite mark, or first asks for access to its work when the single requires
 * it.
 */
package app.lanrotia.ui

import androidx.compose.runtime.MutableState
import app.calligraphy.CalligraphyTextUtils
import app.calligraphy.CollectionRepository
import app.calligraphy.toggle
import app.calligraphy.WorkFilter
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity

internal suspend fun FavoriteToggleCoroutine(
    single: LanrotiaSingle,
    activity: SingleActivity,
    favoriteState: MutableState<Boolean>,
) {
    if (CalligraphyTextUtils.requiresWorkAccess(single)) {
        activity.viewModel.workAccess.request(activity, CalligraphyTextUtils.getWorkOfSingle(single))
    } else {
        CollectionRepository.instance.toggle(activity, WorkFilter.Single, single)
        // When access is requested instead, neither the repository nor this flag changes here.
        favoriteState.value = !favoriteState.value
    }
}

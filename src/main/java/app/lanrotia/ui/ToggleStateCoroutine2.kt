/*
 * A suspend function object that toggles the favourite status, in CollectionRepository, of the
 * image at the current index of the activity's view model, and then flips the shared Boolean flag.
 */
package app.lanrotia.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.ui.lanrotia.WorkActivity
import app.calligraphy.CollectionRepository.INSTANCE as CollectionRepository
import app.calligraphy.toggleFavorite
import kotlinx.coroutines.CoroutineScope

class ToggleStateCoroutine2(
    val activity: WorkActivity,
    val indexState: MutableIntState,
    val favoriteState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val source = activity.source
        val image: LanrotiaImage = activity.viewModel.itemAt(indexState.intValue).image
        CollectionRepository.toggleFavorite(activity, source, image)
        // The flag is inverted locally, not read back from the repository. If the toggle call
        // throws, the flag stays as it was.
        favoriteState.value = !favoriteState.value
    }
}

package app.lanrotia.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.lanrotia.data.ImageFilter
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Keyed on the single page's image filter: redraws the pages with the new filter, then shows or
 * dismisses the note of the current single.
 */
class FilterChangeEffect(
    private val works: List<LanrotiaSingle>,
    private val activity: SingleActivity,
    private val currentIndex: MutableIntState,
    private val currentFilter: MutableState<ImageFilter>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.viewPager.adapter?.notifyDataSetChanged()
        if (works.isNotEmpty()) BottomBarContent.updatePopup(works, activity, currentIndex, currentFilter)
    }
}

package app.lanrotia.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.calligraphy.AppSettings
import app.lanrotia.data.ImageFilter
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.model.ChineseVersion
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.model.SingleViewModel
import tables.traditionalStructureNames
import java.util.WeakHashMap

/** The states of the single page's bottom bar, under the names BottomBarContent reads. */

/** The singles paged through. */
val SingleViewModel.works: List<LanrotiaSingle> get() = strokes

/** The thumbnail the strip scrolls to: it follows the shown page. */
val SingleViewModel.scrollIndex: MutableIntState get() = redoCount

/** The loading flag, observed so the bar redraws when a load finishes. */
val SingleViewModel.uiState: MutableState<Boolean> get() = isLoading

private val filters = WeakHashMap<SingleActivity, MutableState<ImageFilter>>()

/** How the page draws its singles; each page starts with the original. */
val SingleActivity.currentFilter: MutableState<ImageFilter>
    get() = filters.getOrPut(this) { mutableStateOf(ImageFilter.Original) }

/** The structure name of the single in the chosen Chinese version (null when unknown). */
fun LanrotiaSingle.toChineseStructure(): String? {
    val name = structure ?: return null
    return if (AppSettings.getChineseVersion() == ChineseVersion.Traditional) traditionalStructureNames[name] ?: name else name
}

package app.lanrotia.ui

import androidx.compose.runtime.MutableState
import app.common.chineseNameOf
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/** The works page's groups as ScrollToSectionEffect walks them: names, folded flags and cached item counts. */

/** The groups of the works page, in list order. */
val LanrotiaViewModel.sections get() = groupedWorks

/**
 * The prefix of the cached item counts of the groups: the order the list is grouped by, so the
 * counts of one grouping are not read for another.
 */
val LanrotiaViewModel.sectionKeyPrefix: MutableState<*> get() = orderType

/** Each group's folded flag. */
val LanrotiaViewModel.sectionStates: HashMap<Any, MutableState<Boolean>> get() = itemSelectionStates

/** The header above the groups (the calligrapher of an author page), null when the page has none. */
fun LanrotiaViewModel.headerSection(): Any? = sourceState

/** A group key as its shown name. */
fun Any?.mapToChineseNames(): String = chineseNameOf(this)

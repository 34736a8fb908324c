package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.unit.dp
import app.calligraphy.SearchState
import app.lanrotia.ui.verticalSpacer
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import com.galterel.shufa.ui.tool.JiziViewModel
import java.util.WeakHashMap

// Members and list pieces app.ui.ActionCallback reads under the names of the first build.

/** The VIP packages (acme/acme/vip_packages.json), null until loaded. */
val SearchState.items get() = vipPackages

private val allSingleIndexes = WeakHashMap<AllSingleViewModel, MutableIntState>()

/** The index the all-singles screen shows (set through AllSingleScreenState.onIndexChange). */
val AllSingleViewModel.currentIndex: MutableIntState
    get() = synchronized(allSingleIndexes) { allSingleIndexes.getOrPut(this) { mutableIntStateOf(0) } }

/** Back on the jizi page first closes the filter overlay (the activity's own back handler does the same). */
fun JiziViewModel.handleBack() {
    showFilter.value = false
}

/** Space after the last recognized character's matches. */
internal val recognizeFooter: @Composable LazyItemScope.() -> Unit = { verticalSpacer(30.dp) }

/** A collapsed variant group shows nothing under its header. */
internal val variantCollapsed: @Composable LazyItemScope.() -> Unit = {}

/** The colour the state holds now. */
val app.lanrotia.ui.ColorState.color get() = colorState

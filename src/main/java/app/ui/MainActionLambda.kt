/*
 * A no-argument click action that stores the arguments of several UI handlers in three untyped
 * slots plus an index. When invoked, it picks the handler by kind. Each constructor fixes what
 * goes into each slot, and invoke casts the slots back, so the types must match the kind the
 * action was built with.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ui.compose.ScrollToItemAndCloseDrawer
import app.ui.home.SearchResultView
import com.galterel.shufa.MainActivity
import com.galterel.shufa.ui.lanrotia.WorkActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MainActionLambda : Lambda<Unit>, () -> Unit {
    /**
     * The typed constructors fix kind at 0 and 1. The general constructor passes its kind through,
     * so 2 and every other value can only come from there.
     */
    @JvmField val kind: Int
    @JvmField val index: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(index: Int, target: Any?, intState: MutableIntState, state: MutableState<*>, kind: Int) : super(0) {
        this.kind = kind
        this.index = index
        first = target
        second = intState
        third = state
    }

    constructor(activity: MainActivity, controller: NavController, tab: TabItem, index: Int) : super(0) {
        kind = 0
        first = activity
        second = controller
        third = tab
        this.index = index
    }

    constructor(scope: CoroutineScope, listState: LazyListState, index: Int, drawerState: DrawerState) : super(0) {
        kind = 1
        first = scope
        second = listState
        this.index = index
        third = drawerState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> MainActivity.selectTab(first as MainActivity, second as NavController, third as TabItem, index)
            // Kind 1 does not scroll in place. It launches ScrollToItemAndCloseDrawer in the
            // captured scope and returns at once.
            1 -> {
                (first as CoroutineScope).launch(block = { ScrollToItemAndCloseDrawer(second as LazyListState, index, third as DrawerState) })
            }
            // 点击标签
            2 -> {
                // Both int states get the index before the pager moves, and the pager reads state1
                // back. With index 3, both states hold 3 and page 3 is shown with smooth
                // scrolling.
                val state = second as MutableIntState
                state.intValue = index
                val state1 = third as MutableIntState
                state1.intValue = index
                (first as WorkActivity).binding.viewPager.setCurrentItem(state1.intValue, true)
            }
            else -> {
                (second as MutableIntState).intValue = index
                val state = third as MutableState<Boolean>
                // flip the flag, then reset the other one
                state.value = !SearchResultView.isToggled(state)
                (first as MutableState<Boolean>).value = false
            }
        }
    }
}

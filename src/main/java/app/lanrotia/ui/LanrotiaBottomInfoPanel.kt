package app.lanrotia.ui

import androidx.compose.runtime.MutableState

/**
 * Layout values of the author page's list: whether the bottom info panel shows, list or grid mode,
 * and the grid's cell width and spacing in dp.
 */
object LanrotiaBottomInfoPanel {
    /** Cell width of the works grid (dp). */
    @JvmField val gridItemWidth: Float = 90f

    /** Gap between the cells of the works grid (dp). */
    @JvmField val gridItemSpacing: Float = 10f

    /** The panel follows the header state: shown while it is true. */
    @JvmStatic fun isShown(headerState: MutableState<Boolean>): Boolean = headerState.value

    /** True draws each group as rows, false as a grid. */
    @JvmStatic fun isListMode(modeState: MutableState<Boolean>): Boolean = modeState.value
}

/*
 * Shows the full preview of one single by forwarding every argument, in the same order, to the
 * result card's SinglePreviewItem.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.compose2.ComposeFunction1
import app.ui.compose2.ComposeNodeFactory
import com.galterel.shufa.data.LanrotiaSingle
import app.ui.home.LanrotiaResultCard.Companion.SinglePreviewItem

@Composable
internal fun LanrotiaSingleFullContent(
    single: LanrotiaSingle,
    selectedIndex: Int,
    selectedScreen: MutableState<Boolean>,
    startColumn: Int,
    spanMax: Int,
    pairColors: Long,
    itemScaleState: ComposeNodeFactory,
    actionFuncOnItemClick: ComposeFunction1
) {
    // Arguments are passed by position, so swapping startColumn and spanMax, which are both Int,
    // would still compile without any error.
    SinglePreviewItem(
        single,
        selectedIndex,
        selectedScreen,
        startColumn,
        spanMax,
        pairColors,
        itemScaleState,
        actionFuncOnItemClick
    )
}

/*
 * Shows one result entry by forwarding the single, the grouping mode, the screen width and the
 * click action unchanged to the result card's SearchResultSingleItem.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import app.ui.compose2.ComposeFunction1
import com.galterel.shufa.data.LanrotiaSingle
import widget.GroupingMode
import app.ui.home.LanrotiaResultCard.Companion.SearchResultSingleItem

@Composable
internal fun LanrotiaSingleContent(
    single: LanrotiaSingle,
    rootPosition: GroupingMode,
    screenWidth: Float,
    actionFuncOnItemClick: ComposeFunction1
) {
    SearchResultSingleItem(
        single,
        rootPosition,
        screenWidth,
        actionFuncOnItemClick
    )
}

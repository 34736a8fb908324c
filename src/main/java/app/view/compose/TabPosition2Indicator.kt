package app.view.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Places a tab indicator under [tab]: full row width, then moved to the tab's left and sized to its width. */
fun Modifier.indicatorOffset(tab: TabPosition2): Modifier =
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = Dp(tab.left))
        .width(Dp(tab.width))

/** Same placement as [indicatorOffset], under the name the author tab row uses. */
fun Modifier.tabIndicatorModifier(tab: TabPosition2): Modifier = indicatorOffset(tab)

/*
 * Builds the entries of a quick-jump menu from the view model's grouped works, walking the map's
 * keys in iteration order. Each entry becomes a full-width clickable row whose action receives the
 * list state and the expanded and selected flags. The row is labelled with the group's name and
 * item count and tinted by its position.
 */
package app.lanrotia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.verticalSpacer as VerticalGap
import app.resource.annotatedStringFromHtml
import app.common.chineseNameOf
import app.theme.AppColors.colorForIndex as indexColor
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * Quick-jump menu with one row per group key; tapping a row runs LanrotiaRefreshAction for that key.
 */
internal class FastDirectMenuContent(
    private val viewModel: LanrotiaViewModel,
    private val listState: LazyListState,
    private val expandedState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The position index picks the tint through indexColor, so the first key uses color 0, the
        // second color 1, and so on.
        viewModel.groupedWorks.value.keys.forEachIndexed { index, initial ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable(
                    onClick = LanrotiaRefreshAction(
                        viewModel,
                        listState,
                        initial,
                        expandedState,
                        selectedState
                    )
                )
            ) {
                // The key is taken from this map's own key set, so the lookup expects a list; `!!`
                // throws if the map no longer holds it.
                val count = viewModel.groupedWorks.value[initial]!!.size
                // For a group of seven works the label reads as the name from chineseNameOf
                // followed by "(7)" in a smaller size; the end padding totals 18dp, 12 plus 6.
                Text(
                    modifier = Modifier.wrapContentWidth().padding(horizontal = 12.dp, vertical = 6.dp)
                        .padding(end = 6.dp),
                    text = annotatedStringFromHtml(
                        baseSize = 15.sp,
                        html = "${chineseNameOf(initial)}<small>($count)</small>"
                    ),
                    color = indexColor(index),
                    fontSize = 15.sp, fontWeight = FontWeight.Medium
                )
            }
            // Gaps go only between rows: with three keys, the first two rows are each followed by
            // a 12dp gap and the last row is not.
            if (initial != viewModel.groupedWorks.value.keys.last()) {
                VerticalGap(12.dp)
            }
        }
    }
}

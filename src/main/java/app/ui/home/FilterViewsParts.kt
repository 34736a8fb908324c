package app.ui.home

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import app.locale.LocaleText
import widget.ChineseTables

/** The stroke page's tabs: ranges of stroke counts. */
val ChineseTables.strokeRanges: List<IntRange>
    get() = strokeCountRanges

private val strokeCountRanges = listOf(1..5, 6..10, 11..15, 16..20, 21..36)

/** The stroke counts of a tab. */
fun IntRange.rangeInt(): List<Int> = toList()

/** A tab's label, e.g. "1-5画". */
@Composable
fun rememberFontToString(counts: List<Int>): String =
    remember(counts) { "${counts.first()}-${counts.last()}" + LocaleText.pick("画", "畫") }

/** Columns of the stroke-count grid: as many cells of [itemSize] (and a gap) as fit. */
val StrokeGridCells: GridCells = GridCells.Adaptive(itemSize + 10.dp)

/** The thin rule under the stroke tabs. */
val tabRowDivider: @Composable () -> Unit = { HorizontalDivider(thickness = 0.5.dp) }

/**
 * One stroke-count cell: the count, framed; a tap adds it to or removes it from [state] (the
 * filter's selectedStrokes, which the empty-input search narrows by), a picked cell shows the badge.
 */
@Composable
fun CardStroke(state: MutableLiveData<List<Int>>, stroke: Int, isSelected: Boolean, modifier: Modifier = Modifier) {
    val color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    Box(
        modifier = modifier.padding(4.dp).clip(RoundedCornerShape(4.dp))
            .border(0.5.dp, color, RoundedCornerShape(4.dp))
            .clickable {
                val list = state.value.orEmpty()
                state.value = if (stroke in list) list - stroke else list + stroke
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "$stroke",
            color = color,
            fontSize = 14.sp,
            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal
        )
        if (isSelected) {
            Box(Modifier.align(Alignment.TopEnd)) { SelectedBadge() }
        }
    }
}

/** Simplified → traditional forms of the characters in stroke names (横 → 橫, 竖 → 豎 ...). */
val ChineseTables.simplifiedToTraditional: Map<String, String>
    get() = strokeNameTraditional

private val strokeNameTraditional = linkedMapOf(
    "横" to "橫", "竖" to "豎", "点" to "點", "钩" to "鉤", "弯" to "彎", "画" to "畫", "笔" to "筆",
)

/*
 * Draws a two-tab row whose selection lives in the shared selectedTab state. Each tab compares its
 * own index with that state to choose its icon tint, text color, size and weight, and a click
 * writes the index back, so both tabs restyle on the next recomposition.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.loadPainter
import app.locale.LocaleText.localized
import com.galterel.shufa.R

class AnalyzeTabRow(
    private val selectedTab: MutableIntState,
    private val activeColor: Color,
    private val inactiveColor: Color
) {
    @Composable
    fun Content() {
        // A label's position in this list is the index the tab stores in selectedTab, so
        // reordering the labels also changes which index each tab writes and which icon it gets.
        listOf("分析", localized("滤镜", "濾鏡")).forEachIndexed { index, s ->
            val selected = selectedTab.intValue == index
            Tab(
                selected = selected,
                onClick = { selectedTab.intValue = index },
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.wrapContentHeight().padding(vertical = 10.dp)
                    ) {
                        // Index 0 gets ic_bars and any other index gets ic_trash; the icon uses
                        // the same tint choice as the text, so both switch color together.
                        Icon(
                            painter = (if (index == 0) R.drawable.ic_bars else R.drawable.ic_trash)
                                .loadPainter(),
                            contentDescription = null,
                            tint = if (selected) activeColor else inactiveColor,
                            modifier = Modifier.size(20.dp)
                        )
                        // Selected text goes from 16 to 18 sp and from Normal to Medium weight,
                        // and the 2 dp start padding keeps it off the icon.
                        Text(
                            text = s,
                            color = if (selected) activeColor else inactiveColor,
                            fontSize = if (selected) 18.sp else 16.sp,
                            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
                            modifier = Modifier.wrapContentHeight().padding(start = 2.dp)
                        )
                    }
                },
            )
        }
    }
}

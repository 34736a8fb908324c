/*
 * Draws the header row of one calligrapher group inside a lazy list. The row shows the group's key
 * and item count. For groups larger than two it adds a pair of text buttons that rewrite the
 * selection list shared through content. The buttons build SelectAllAction with variants 0 and 1,
 * so both write to the same MutableState. A divider with spacing follows the row.
 */
package app.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.horizontalSpacer
import app.lanrotia.ui.verticalSpacer
import app.locale.LocaleText
import app.theme.AppTextStyles
import app.calligraphy.Calligrapher
import app.theme.getThirdBrand
import app.resource.LightHorizontalDivider

/**
 * content is owned by the caller and shared by every group item, while entry is the single group
 * this item shows.
 */
class CalligrapherItem(
    val content: MutableState<List<Calligrapher>>,
    val entry: Map.Entry<String, List<Calligrapher>>
) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            verticalSpacer(8.dp)
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CalligrapherHeader(entry.key, entry.value.size)
                // The weighted spacer takes all free width, so the buttons sit at the row's end.
                Spacer(modifier = Modifier.weight(1f))
                // Groups of one or two entries show only the header; with three entries both
                // buttons appear.
                if (entry.value.size > 2) {
                    // clickable comes before the two paddings, so the 3 dp plus 2 dp, 5 dp per
                    // side, lie inside the touch area.
                    Text(
                        text = LocaleText.pick("全选", "全選"),
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable(onClick = SelectAllAction(entry, content, 0))
                            .padding(3.dp)
                            .padding(horizontal = 2.dp, vertical = 2.dp),
                        color = getThirdBrand(
                            themeColorTheme = MaterialTheme.colorScheme
                        ),
                        fontSize = 12.sp,
                        style = AppTextStyles.label
                    )
                    horizontalSpacer(8.dp)
                    // Same styling as the first button; only the label and SelectAllAction variant
                    // 1 differ.
                    Text(
                        text = LocaleText.pick("全不选", "全不選"),
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable(onClick = SelectAllAction(entry, content, 1))
                            .padding(3.dp)
                            .padding(horizontal = 2.dp, vertical = 2.dp),
                        color = getThirdBrand(
                            themeColorTheme = MaterialTheme.colorScheme
                        ),
                        fontSize = 12.sp,
                        style = AppTextStyles.label
                    )
                    horizontalSpacer(10.dp)
                }
            }
            // Equal 5 dp gaps above and below the divider close the group header.
            verticalSpacer(5.dp)
            LightHorizontalDivider(startPadding = 0.dp)
            verticalSpacer(5.dp)
        }
    }
}

/*
 * Renders one section header in a lazy list: the Chinese name derived from header and the full
 * item count. When only part of the items is shown, it adds a 查看全部 link whose click is
 * ActionLambda(context, charName, showDialog, selectedHeader). Spacers and a flat divider close
 * the header.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.LightHorizontalDivider
import app.resource.loadPainter as getIconPainter
import app.ui.common.CalligrapherHeader
import app.common.chineseNameOf
import com.galterel.shufa.R

@Composable
internal fun LazyItemScope.LanrotiaHeaderItem(
    header: Any?,
    items: List<*>,
    shownItems: List<*>,
    context: Context,
    showDialog: MutableState<Boolean>,
    selectedHeader: MutableState<String?>,
) {
    // The same name is both displayed and handed to the click action, so whatever the action opens
    // refers to the header the user sees.
    val charName = chineseNameOf(header)

    // Gives the header the surface color rather than leaving its background transparent.
    Column(modifier = Modifier.background(MaterialTheme.colorScheme.surface)) {
        verticalSpacer(8.dp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The count is the size of items, not of shownItems, so it reports the total even when
            // the list is cut short.
            CalligrapherHeader(ts = charName, count = items.size)
            // The weighted spacer pushes the link to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // "View all" link only when some items are hidden
            if (shownItems.size < items.size) {
                // Clip comes before clickable so the press ripple gets the rounded corners.
                // Padding comes after it so the padded area is also tappable.
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(RoundedCornerShape(3.dp))
                        .clickable(onClick = ActionLambda(context, charName, showDialog, selectedHeader))
                        .padding(horizontal = 4.dp, vertical = 3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "查看全部",
                        modifier = Modifier.wrapContentSize(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                    Icon(
                        painter = getIconPainter(R.drawable.ic_goto),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.size(10.dp)
                    )
                }
            }
        }
        verticalSpacer(5.dp)
        LightHorizontalDivider(0.dp)
        verticalSpacer(5.dp)
    }
}

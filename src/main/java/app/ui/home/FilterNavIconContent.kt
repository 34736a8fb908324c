/*
 * Draws the filter navigation entry inside a box: a filter image above a localized label, both
 * centered horizontally in a column, with the image colored from the passed color state.
 */
package app.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.ColorState
import app.resource.UiHelper
import app.resource.loadPainter
import app.theme.AppTextStyles
import app.theme.ColorFilters
import com.galterel.shufa.R

@Composable
internal fun BoxScope.FilterNavIconContent(
    colorState: ColorState
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val filterIconPainter = loadPainter(R.drawable.outline_filter_list_24)

        // An Image takes a color filter rather than a tint, so the state's color is turned into
        // one here.
        val colorFilter = ColorFilters.forColor(colorState.getColor())

        // Width is fixed at 20 dp while height follows the painter, and clipping keeps any drawing
        // that spills past those bounds from showing.
        Image(
            painter = filterIconPainter,
            contentDescription = null,

            modifier = Modifier.wrapContentHeight()
                .width(20.dp)
                .clipToBounds(),
            colorFilter = colorFilter
        )

        Text(
            text = UiHelper.localize("filter"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 9.sp,
            style = AppTextStyles.navLabel
        )
    }
}

/*
 * Draws a two-line navigation badge inside a box: a person icon stacked above a localized label,
 * centered horizontally and packed to the top of the column.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.ColorState
import app.resource.UiHelper
import app.resource.loadPainter
import app.theme.AppTextStyles
import com.galterel.shufa.R

@Composable
internal fun BoxScope.CalligrapherBadgeContent(
    colorState: ColorState
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is tinted with the passed color state's color, so only the icon follows that
        // state while the label keeps the theme's variant color.
        Icon(
            painter = loadPainter(R.drawable.menu_person),
            contentDescription = null,

            modifier = Modifier
                .size(20.dp),
            tint = colorState.getColor()
        )

        // The explicit 9 sp size overrides any font size set in the nav label style.
        Text(
            text = UiHelper.localize("calligrapher"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 9.sp,
            style = AppTextStyles.navLabel
        )
    }
}

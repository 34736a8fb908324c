/*
 * Draws a tinted "more" icon that opens a dropdown of the user activity's menu items. The icon and
 * the menu share the caller-owned menuExpanded state. A click sets it to true, a dismiss sets it
 * to false, and the menu shows whenever its value is true.
 */
package app.ui.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.crop
import app.resource.clickable
import app.resource.loadPainter
import app.theme.AppTextStyles
import app.theme.ColorFilters
import com.galterel.shufa.R
import com.galterel.shufa.ui.dashboard.UserActivity

@Composable
fun UserActivityMenuContent(menuExpanded: MutableState<Boolean>, activity: UserActivity) {
    Row(modifier = Modifier.wrapContentWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {

        // Remembering the lambda gives clickable the same instance on every recomposition.
        val rememberedItem = remember {
            { menuExpanded.value = true }
        }
        // Width is applied before the padding, so the 28.dp includes the 7.dp start padding and
        // leaves 21.dp for the icon.
        Image(painter = loadPainter(R.drawable.more),
            contentDescription = null,
            modifier = Modifier.width(28.dp).padding(start = 7.dp).height(38.dp).clickable(rememberedItem),
            colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.tertiary)
        )
        val remember2 = remember {
            { menuExpanded.value = false }
        }
        // The base Modifier goes through crop with the menu text style, then gets the surface
        // colour as background.
        DropdownMenu(expanded = menuExpanded.value,
            onDismissRequest = remember2,
            modifier = crop(Modifier, AppTextStyles.menuStyle).background(MaterialTheme.colorScheme.surface),
        ) {
            // The items receive the state object itself, not just its current value.
            UserActivityMenuItems(activity, menuExpanded)
        }
    }
}

/*
 * Draws the jizi header bar, with a localized title and help icon on the left and a menu button on
 * the right that opens a dropdown. Whether the menu is open is held in the caller's `expanded`
 * state. The button and the menu's dismiss request both act on that state, and the DropdownMenu
 * reads it on each recomposition. `visible`, the coroutine scope and the context are only passed
 * on to the menu content.
 */
package app.ui.tool

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.crop
import app.lanrotia.ui.horizontalSpacer
import app.resource.clickable
import app.resource.loadPainter
import app.resource.localize
import app.theme.AppColors
import app.theme.AppTextStyles
import app.ui.home.JiziDropdownMenuContent as DropdownMenuContent
import com.galterel.shufa.R
import kotlinx.coroutines.CoroutineScope

@Composable
fun JiziHeaderContent(
    expanded: MutableState<Boolean>,
    visible: MutableState<String>,
    coroutineScope: CoroutineScope,
    context: Context
) {
    // Only top padding is set here; the 15 dp spacers at both ends provide the horizontal insets.
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        horizontalSpacer(15.dp)
        Text(
            text = localize("title_jizi"),
            color = AppColors.textPrimary(),
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium
        )
        horizontalSpacer(5.dp)
        Icon(
            painter = loadPainter(R.drawable.ic_help),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = AppColors.textPrimary()
        )
        // This weighted spacer takes all the leftover width, which pushes the menu group to the
        // end of the bar.
        Spacer(modifier = Modifier.weight(1f))
        // Putting the icon and the menu in their own Row makes the dropdown anchor to the menu
        // icon instead of the whole bar.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Icon(
                imageVector = Icons.Rounded.Menu,
                contentDescription = null,
                modifier = Modifier.size(25.dp).padding(2.dp).clickable(callback = remember { StateToggleAction(2, expanded) }),
                tint = MaterialTheme.colorScheme.onSurface
            )
            // The menu shows only while expanded.value is true, and reading it here recomposes the
            // header whenever that state changes.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = remember { StateToggleAction(3, expanded) },
                modifier = Modifier.crop(AppTextStyles.cropSize).background(MaterialTheme.colorScheme.surface)
            ) { DropdownMenuContent(context, visible, expanded, coroutineScope) }
        }
        horizontalSpacer(15.dp)
    }
}

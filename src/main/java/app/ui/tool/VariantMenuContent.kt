/*
 * Shows a vertical "more" icon that opens a dropdown menu. The expanded flag is owned by the
 * caller and is shared with the icon, the dismiss handler and MenuContent, so all three see the
 * same open or closed value.
 */
package app.ui.tool

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.crop
import app.lanrotia.ui.rememberClickableColorState
import app.resource.clickableWithColor
import app.resource.loadPainter
import app.theme.AppTextStyles as ThemeValues
import com.galterel.shufa.R
import com.galterel.shufa.ui.tool.BaseDictViewModel

/**
 * 异体字视图的【更多】菜单内容。
 *
 * 包含一个更多选项图标按钮，点击后弹出下拉菜单。
 *
 * @param menuExpanded 菜单展开状态
 * @param viewModel 传给菜单内容的 BaseDictViewModel
 */
@Composable
fun VariantMenuContent(menuExpanded: MutableState<Boolean>, viewModel: BaseDictViewModel) {
    // The Row holds both the icon and the DropdownMenu, so the menu is positioned relative to this
    // Row.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Icon tint follows moreState.color, which switches between tertiary when clicked and
        // onSurfaceVariant by default.
        val moreState = rememberClickableColorState(
            clickedColor = MaterialTheme.colorScheme.tertiary,
            defaultColor = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // Because padding comes before clickableWithColor, the click area is the inner 21dp of the
        // 25dp icon box. The icon only opens the menu and never closes it.
        Icon(
            painter = loadPainter(R.drawable.icon_more_vertical),
            modifier = Modifier
                .size(25.dp)
                .padding(2.dp)
                .clickableWithColor(moreState) { menuExpanded.value = true },
            contentDescription = null,
            tint = moreState.color
        )
        // onDismissRequest handles outside taps and back presses by setting the shared flag to
        // false. The menu shape is clipped with ThemeValues.menuCrop before the surface background
        // is drawn.
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false },
            modifier = Modifier
                .crop(ThemeValues.menuCrop)
                .background(MaterialTheme.colorScheme.surface),
            content = {
                MenuContent(
                    viewModel,
                    menuExpanded
                )
            },
        )
    }
}

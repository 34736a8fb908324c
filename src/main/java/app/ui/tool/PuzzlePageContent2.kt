/*
 * Draws the puzzle screen's 45dp toolbar. It has a back icon, a centred title, a settings icon
 * with a dropdown, and a save icon. It also defines menuItem, a row used for dropdown entries. The
 * menuExpanded state links the parts. The settings icon and menu dismissal both change it through
 * StateToggleAction, and menuItem clears it before running its action. The same state is handed to
 * DrawerMenuContent, together with pageState, zoomState, the view model and the context. Saving
 * goes through UiEventHandler, which receives pendingState and saveState.
 */
package app.ui.tool

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galterel.shufa.R
import com.galterel.shufa.ui.tool.PuzzleViewModel
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.ColorFilters
import app.resource.UiHelper
import app.resource.loadPainter
import app.resource.clickable as onTap
import app.ui.compose.DrawerMenuContent
import app.ui.compose.UiEventHandler
import app.lanrotia.ui.horizontalSpacer

/**
 * Holds no state of its own. Every value it changes lives in the MutableState objects that the
 * caller owns.
 */
@Composable
fun PuzzlePageContent2(
    viewModel: PuzzleViewModel,
    menuExpanded: MutableState<Boolean>,
    pageState: MutableState<InkColor>,
    zoomState: MutableState<Boolean>,
    context: Context,
    pendingState: MutableState<Boolean>,
    saveState: MutableState<android.graphics.Bitmap?>
) {
    // 工具栏
    Row(
        modifier = Modifier
            .height(45.dp)
            .background(MaterialTheme.colorScheme.background),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The tap modifier sits before width and padding, so the whole 35dp slot responds to taps.
        // The icon itself gets 35 − 2 × 7.3 = 20.4dp.
        Image(
            painter = loadPainter(R.drawable.toolbar_icon_back),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .onTap(PuzzleActionHandler(viewModel, 0))
                .width(35.dp)
                .padding(horizontal = 7.3.dp),
            alignment = Alignment.CenterStart,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
        )

        // 标题
        Text(
            text = UiHelper.localize("puzzle"),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = AppTextStyles.titleSize,
            fontWeight = AppTextStyles.titleWeight,
            textAlign = TextAlign.Center
        )

        // 菜单
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The handler is remembered with no key, so the first StateToggleAction is kept across
            // recompositions. It goes on using the menuExpanded object it was created with. The
            // 30dp box minus 2 × 5.5dp padding leaves 19dp for the icon.
            Image(
                painter = loadPainter(R.drawable.toolbar_icon_settings),
                contentDescription = null,
                modifier = Modifier
                    .onTap(remember { StateToggleAction(8, menuExpanded) })
                    .height(30.dp)
                    .width(30.dp)
                    .padding(horizontal = 5.5.dp),
                colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.onSurface)
            )

            // Placing the menu inside the same Column anchors it below the settings icon. Reading
            // menuExpanded.value here makes the toolbar recompose when the menu opens or closes.
            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = remember { StateToggleAction(9, menuExpanded) },
                modifier = PoemFontSelector.crop(
                    Modifier.padding(top = 3.dp),
                    8.dp
                ),
                content = {
                    DrawerMenuContent(menuExpanded, pageState, zoomState, viewModel, context)
                }
            )
        }

        // Separates the menu column from the save icon by 5dp.
        horizontalSpacer(5.dp)

        // Only the width is fixed here, so the icon takes the Row's height. After 4.5dp padding on
        // each side, 21dp of width remains.
        Image(
            painter = loadPainter(R.drawable.toolbar_icon_save),
            contentDescription = null,
            modifier = Modifier
                .onTap(UiEventHandler(pendingState, saveState, viewModel, 16))
                .width(30.dp)
                .padding(horizontal = 4.5.dp),
            colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.onSurface)
        )
        // A trailing 5dp gap keeps the save icon off the right edge.
        Spacer(modifier = Modifier.width(5.dp))
    }
}

/**
 * 下拉菜单中的一项：点击时关闭菜单并执行 [onClick]，[checked] 为 true 时在文字后显示勾选图标。
 */
@Composable
fun menuItem(
    menuExpanded: MutableState<Boolean>,
    color: Int,
    text: String,
    checked: Boolean = false,
    onClick: () -> Unit
) {
    // fillMaxWidth comes after clickable, and the padding is inside it, so the whole menu row,
    // padding included, is the tap target.
    Row(
        modifier = Modifier
            .clickable(onClick = remember(onClick) {
                {
                    // The menu closes first, so it is already shut by the time onClick changes any
                    // state or starts new UI.
                    menuExpanded.value = false
                    onClick()
                }
            })
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colour arrives as an Int and is converted through AppColors.fromInt.
        Text(
            text = text,
            color = AppColors.fromInt(color)
        )
        if (checked) {
            horizontalSpacer(5.dp)
            // The checkmark is a 16dp icon tinted with the theme's primary colour. It appears only
            // for checked entries.
            Image(
                painter = loadPainter(R.drawable.menu_icon_checked),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.primary)
            )
        }
    }
}

/*
 * Draws a page's content as a column with two parts: a search area (an edit field over a history
 * bar) and a centered row of category tabs. State comes from the caller. searchText is written by
 * the field's value callback and read by both submit handlers. selectedCalligraphyTab is written
 * by tab clicks and read to style each tab. viewModel.isSearchActive drives the field's border,
 * shadow and hint. Reading these state values during composition makes the page recompose when any
 * of them changes.
 */
package app.lanrotia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.resource.LightHorizontalDivider
import app.resource.clickable
import app.resource.loadPainter
import app.theme.AppColors
import app.theme.getImageBorder
import app.theme.getThirdBrand
import app.view.compose.EditTextField
import app.view.compose.HistoryBarWidget
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel

/**
 * 碑帖主页内容组件
 */
@Composable
internal fun LanrotiaMainPageContent(
    viewModel: LanrotiaMainViewModel,
    cornerRadius: Dp,
    searchText: MutableState<String>,
    focusManager: FocusManager,
    selectedCalligraphyTab: MutableIntState
) {
    // The outer column and the tab row both paint surfaceContainer, so the page reads as one
    // continuous background behind the search area and the tabs.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceContainer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 搜索栏区域：搜索框 + 历史记录
        Column(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 5.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(horizontal = 16.dp),   // 左右边距
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶部搜索区域
            val searchBorderColor = when {
                // Reading isSearchActive.value here ties the border color to that state. The third
                // brand color is used while search is active, and the image-border color
                // otherwise.
                viewModel.isSearchActive.value -> getThirdBrand(MaterialTheme.colorScheme)
                else -> getImageBorder(MaterialTheme.colorScheme)
            }
            // The same cornerRadius shapes the shadow, border and background. The field gets a
            // 1.dp shadow only while search is active. Border and background are applied before
            // the 8.dp inner padding, so they cover the full 40.dp-high box rather than only the
            // text area.
            EditTextField(
                modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth()
                    .shadow(
                        elevation = if (viewModel.isSearchActive.value) 1.dp else 0.dp,
                        shape = RoundedCornerShape(cornerRadius), clip = false
                    )
                    // 边框填充背景
                    .border(0.5.dp, searchBorderColor, RoundedCornerShape(cornerRadius))
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(cornerRadius))
                    .padding(horizontal = 8.dp),
                value = searchText.value,
                onValueChange = remember { { text: String -> searchText.value = text } },
                SearchSubmitHandler(searchText, viewModel, focusManager, 0),
                0.dp,
                viewModel.isSearchActive,
                { TopBarSearchContent(searchText, viewModel, focusManager)() },
                true,
                textStyle = LocalTextStyle.current.copy(fontSize = 16.5.sp),
                placeholder = { SearchHintText(viewModel.isSearchActive.value) },
                leadingIcon = { SearchIconContent() },
            )

            // 搜索历史
            Column(
                modifier = Modifier.padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This handler is built from the same searchText, viewModel and focusManager as
                // the field's handler. The two differ only in their last argument, which is 1 here
                // and 0 for the field.
                HistoryBarWidget(viewModel, SearchSubmitHandler(searchText, viewModel, focusManager, 1))
                // 检查是否有可见的搜索结果
                val hasVisibleResults = viewModel.hasVisibleResults()
                // The divider under the history bar is shown only when
                // viewModel.hasVisibleResults() returns true. Otherwise the tabs follow the
                // history directly.
                if (hasVisibleResults) {
                    LightHorizontalDivider()
                }
            }
        }

        // 碑帖分类选择区域
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceContainer),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // This inner row wraps its content, so the enclosing row's Center arrangement centers
            // the whole set of tabs horizontally.
            Row(
                modifier = Modifier
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // One tab is made per CalligraphyCategory2 entry. Its position in entries is the
                // value stored in selectedCalligraphyTab, so reordering the entries changes which
                // tab a stored index selects.
                CalligraphyCategory2.entries.forEachIndexed { index, category ->
                    val isSelected = index == selectedCalligraphyTab.intValue
                    // The click lambda is remembered per index and writes that index into the
                    // shared state. For example, tapping the third tab sets intValue to 2. On
                    // recomposition only index 2 has isSelected true.
                    val onTabClick = remember(index) { { selectedCalligraphyTab.intValue = index } }
                    // The clickable area includes the tab's outer 6.dp vertical padding, not only
                    // the tinted pill drawn inside it.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .wrapContentWidth()
                            .clickable(onClick = onTabClick),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // 美化datatab选中效果
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(vertical = 6.dp)
                                .background(
                                    if (isSelected)
                                        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.2f)
                                    else
                                        Color.Transparent,
                                    RoundedCornerShape(10.dp)
                                )
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Selection bumps the box size from 19.dp to 20.dp. The category's own
                            // padding is applied inside that size, so it shrinks the drawn glyph.
                            // For example, a padding of 2 in a 20.dp box leaves 16.dp for the
                            // painter.
                            Icon(
                                painter = loadPainter(category.icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(
                                        if (isSelected) 20.dp else 19.dp
                                    )
                                    .padding(category.padding.dp),
                                tint = if (isSelected)
                                    AppColors.selectedTab()
                                else
                                    MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.85f)
                            )
                            // A fixed 5.dp gap separates the icon from the label in every tab.
                            horizontalSpacer(5.dp)
                            // The label uses the same selected and unselected colors as the icon.
                            // When selected, it also grows from 15.sp to 15.5.sp and switches to
                            // Medium weight.
                            Text(
                                text = category.chinese,
                                color = if (isSelected)
                                    AppColors.selectedTab()
                                else
                                    MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.85f),
                                fontSize = if (isSelected) 15.5.sp else 15.sp,
                                fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal
                            )
                        }
                    }
                }
            }
            // This 2.dp spacer sits inside the centered tab row, after the inner row that holds
            // the tabs.
            verticalSpacer(2.dp)
        }
    }
}

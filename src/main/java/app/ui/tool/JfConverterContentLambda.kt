/*
 * Builds a screen body with a resizable text box, a hanzi count, an arrow that resizes the box,
 * two mode buttons and a selectable result column, all tied to one JfConvertViewModel. The text
 * lives in viewModel.searchText, so the field, the clear button and the count label all read and
 * write the same state. On first composition it runs LoadLastConvertTextCoroutine once. The
 * buttons hand modes 0 and 1 to TranslateModeAction, and the result column renders from the same
 * view model.
 */
package app.ui.tool

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardDoubleArrowDown
import androidx.compose.material.icons.rounded.KeyboardDoubleArrowUp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.getThirdBrand
import support.countChinese as hanziCount
import app.locale.LocaleText.pick as localizedText
import app.view.compose.ClearTextButton
import app.view.compose.EditTextField
import app.view.compose.SearchPlaceholder
import app.resource.NormalHorizontalDivider as DividerLine
import app.resource.clickableWithMutableColor as clickableWithColor
import com.galterel.shufa.ui.tool.JfConvertViewModel
import app.ui.tool.JfConvertTextColumn as ResultItemContent

/**
 * Holds only the view model; invoke lets an instance be called like a composable lambda that takes
 * PaddingValues.
 */
class JfConverterContentLambda(private val viewModel: JfConvertViewModel) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Delegates to the view model's own state object rather than a new one, so typing and
        // clearing write straight into viewModel.searchText.
        var isJfzh by remember { viewModel.searchText }
        val isSearchActive = viewModel.isSearchActive
        // Local toggle flipped by the arrow icon; it starts false again whenever this composable
        // re-enters composition.
        var isExpanded by remember { mutableStateOf(false) }
        // Animates rather than jumps: expanded true shrinks the box to 45dp, false restores 120dp.
        val searchBoxHeight by animateDpAsState(
            targetValue = if (isExpanded) 45.dp else 120.dp,
            label = "searchBoxHeight"
        )

        // The constant key starts the block once per entry into composition and cancels it on
        // exit; the value from LoadLastConvertTextCoroutine is cast to a suspend CoroutineScope
        // extension and run with this effect's scope.
        LaunchedEffect(true) {
            (LoadLastConvertTextCoroutine(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }


        // 主内容区域
        Column(
            modifier = Modifier
                .padding(top = padding.calculateTopPadding())
                .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 5.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Order matters: the height comes first, the shadow is 3dp only while isSearchActive
            // is true, the background and border follow the clipped rounded shape, and the last
            // 10dp padding keeps the text inside the border. Each keystroke builds a new
            // SearchFieldCallback over searchText and passes it the new text, while the clear
            // button skips that callback and writes an empty string directly.
            EditTextField(
                modifier = Modifier
                    .height(searchBoxHeight)
                    .wrapContentHeight()
                    .shadow(
                        if (isSearchActive.value) 3.dp else 0.dp,
                        MaterialTheme.shapes.medium
                    ) // 动态阴影
                    .clip(MaterialTheme.shapes.medium)
                    .background(Color.White, MaterialTheme.shapes.medium)
                    .border(
                        0.5.dp,
                        Color.LightGray,
                        MaterialTheme.shapes.medium
                    )
                    .padding(10.dp)  // 内容与边框的间距
                ,
                value = isJfzh,  // 绑定输入的值
                onValueChange = { newText -> app.lanrotia.ui.SearchFieldCallback(10, viewModel.searchText as androidx.compose.runtime.MutableState<Any?>)(newText) },  // 更新状态
                horizontalPadding = 0.dp,
                focusState = isSearchActive,
                enabled = true,
                singleLine = false,
                textStyle = LocalTextStyle.current.copy( // 编辑框文字
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp
                ),
                placeholder = { SearchPlaceholder(isSearchActive) },
                leadingIcon = null,
                trailingIcon = { ClearTextButton(visible = isJfzh.isNotEmpty(), onClear = { isJfzh = "" }) },
                verticalAlignment = Alignment.Top,
                verticalPadding = 0.dp,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // 字数统计与转换按钮
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                val onColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.75f)
                val sltColor = MaterialTheme.colorScheme.onSurfaceVariant
                // Remembered once with the 75% opacity colour, so clickableWithColor can switch
                // its value between onColor and sltColor and the icon tint below recomposes.
                val colorIcon = remember { mutableStateOf(onColor) }
                // The label is blank when the count is zero; a count of 5 gives "5个汉字" or "5個漢字",
                // whichever localizedText picks.
                val str = if (hanziCount(isJfzh) > 0) {
                    hanziCount(isJfzh).toString() + localizedText("个汉字", "個漢字")
                } else {
                    ""
                }
                // weight(1f) gives the label all the leftover width, which pushes the icon and
                // both buttons to the end of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = str,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )

                // The down arrow shows while the box is 45dp tall and the up arrow while it is
                // 120dp.
                val viewIcon = if (isExpanded) {
                    Icons.Rounded.KeyboardDoubleArrowDown
                } else {
                    Icons.Rounded.KeyboardDoubleArrowUp
                }

                Icon(
                    imageVector = viewIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(27.dp)
                        .clickableWithColor(onColor, sltColor, colorIcon) {
                            isExpanded = !isExpanded
                        }
                        .padding(horizontal = 3.dp),
                    tint = colorIcon.value
                )

                Spacer(modifier = Modifier.width(10.dp))

                // Mode 0 button in the third brand colour; TranslateModeAction builds a new click
                // handler from the view model and the mode on each recomposition.
                Button(
                    onClick = TranslateModeAction(viewModel, 0),
                    enabled = true,
                    shape = MaterialTheme.shapes.medium,
                    colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.getThirdBrand()),
                    modifier = Modifier.defaultMinSize(minHeight = 20.dp),
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
                ) {
                    ConvertModeLabel(0)
                }

                Spacer(modifier = Modifier.width(10.dp))

                // Same as the mode 0 button, but with mode 1 and the default button colours.
                Button(
                    onClick = TranslateModeAction(viewModel, 1),
                    enabled = true,
                    shape = MaterialTheme.shapes.medium,
                    modifier = Modifier.defaultMinSize(minHeight = 20.dp),
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
                ) {
                    ConvertModeLabel(1)
                }


            }
            Spacer(modifier = Modifier.height(10.dp))

            DividerLine()

            Spacer(modifier = Modifier.height(20.dp))

            // 使用 SelectionContainer 包裹结果内容，使其可选中复制
            SelectionContainer(modifier = Modifier.selectableGroup()) {
                // The result column renders from the same view model the buttons are given;
                // selectableGroup marks its content as one selection group for accessibility.
                ResultItemContent(viewModel)
            }



        }

    }

}

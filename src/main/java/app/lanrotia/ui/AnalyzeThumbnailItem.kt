/*
 * Renders one thumbnail in a lazy row of filter results: the view model's bitmap for this item,
 * framed in the selection colours when the item equals selectedState, beside a caption of its
 * characters stacked one per line, then a 10dp gap. A click hands the item, context and
 * selectedIndex state to the view model, so selection changes happen there, and this composable
 * only reads selectedState again when it recomposes.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.calligraphy.tools.JiziItem
import app.theme.AppColors
import app.theme.AppTextStyles
import app.ui.ext.onItemClick
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel

class AnalyzeThumbnailItem(
    val viewModel: AnalyzeViewModel,
    val item: JiziItem,
    val selectedState: MutableState<JiziItem>,
    val context: Context,
    val selectedIndex: MutableIntState,
    val selectedColor: Color,
    val normalColor: Color,
    val shape: RoundedCornerShape
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        (viewModel.filterOutputs[item])!!.value?.let {
            // Reached only once this item's filter output holds a bitmap; while it is null nothing
            // is drawn, not even the trailing spacer. Selection is decided by comparing the item
            // with selectedState.value using ==.
            val selected = item == (selectedState.value)
            Row(
                modifier = Modifier
                    .onItemClick {
                        // This class never writes selectedState itself; any change to it arrives
                        // through the view model.
                        viewModel.onThumbnailItemClicked(
                            (item),
                            context,
                            selectedIndex
                        )
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Modifier order builds a double frame: an outer border (3dp when selected, 2dp
                // otherwise) in the row colour, 2dp of padding filled with that colour, then an
                // inner 1dp rectangle in the highlight or outline colour. zIndex 1 keeps the image
                // below the caption, which has zIndex 2.
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = (null),
                    modifier = Modifier
                        .height(80.dp)
                        .wrapContentWidth()
                        .border(
                            width = (if (selected) 3.dp else 2.dp),
                            (if (selected) selectedColor else normalColor),
                            shape = shape
                        )
                        .padding(2.dp)
                        .background(if (selected) selectedColor else normalColor)
                        .border(
                            1.dp,
                            (if (selected) AppColors.highlight() else AppColors.outline())
                        )
                        .zIndex(1F),
                )
                Text(
                    // one character per line
                    text = buildString {
                        // Newlines go between characters and never after the last one, so two
                        // characters A and B give A, newline, B. An empty value gives empty text.
                        for (i in item.chinese.indices) {
                            append(item.chinese[i])
                            if (i != item.chinese.lastIndex) append(
                                "\n"
                            )
                        }
                    },
                    modifier = Modifier
                        .offset(x = (-1).dp)
                        .clip(RoundedCornerShape(topEnd = 3.dp, bottomEnd = 3.dp))
                        .background(if (selected) selectedColor else normalColor)
                        .padding(start = 2.dp, end = 3.dp)
                        .padding(vertical = 2.dp)
                        .zIndex(2F),
                    color = (if (selected) AppColors.highlight() else AppColors.secondaryText.value),
                    fontSize = 10.sp,
                    lineHeight = 12.2.sp,
                    style = AppTextStyles.regular
                )
            }
            // Inside the let block, so items without a bitmap leave no gap.
            horizontalSpacer(10.dp)
        }
    }
}

package app.lanrotia.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.calligraphy.tools.JiziItem
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel

/**
 * One thumbnail of the analysis page's filter/analysis row (AnalyzeThumbnailItem), highlighted
 * while it is the model's selected filter. [selection] is the row's pending-selection flag.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LazyItemScope.JiziItemContent(
    viewModel: AnalyzeViewModel,
    item: JiziItem,
    selection: MutableState<Boolean?>,
    context: Context,
    selectedIndex: MutableIntState,
    selectedColor: Color,
    normalColor: Color,
    shape: RoundedCornerShape,
) {
    AnalyzeThumbnailItem(viewModel, item, viewModel.selectedFilter, context, selectedIndex, selectedColor, normalColor, shape)
        .invoke(this)
}

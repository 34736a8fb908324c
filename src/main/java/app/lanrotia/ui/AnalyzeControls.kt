package app.lanrotia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel

/**
 * The controls of the analysis page: the 分析/滤镜 tabs, the thumbnails of the analyses or filters
 * of the chosen tab (JiziRowContent kind 0; a tap applies one), and, for a filter that takes a
 * value, a slider over its range that applies the filter with the value picked.
 */
@Composable
fun AnalyzeControls(viewModel: AnalyzeViewModel) {
    val context = LocalContext.current
    val selectedTab = remember { mutableIntStateOf(0) }
    val selection = remember { mutableStateOf<Boolean?>(null) }
    val shape = remember { RoundedCornerShape(4.dp) }
    Column(Modifier.fillMaxWidth()) {
        TabRow(selectedTabIndex = selectedTab.intValue) {
            AnalyzeTabRow(selectedTab, MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onSurfaceVariant).Content()
        }
        LazyRow(
            Modifier.fillMaxWidth().height(110.dp).padding(vertical = 5.dp),
            content = JiziRowContent(selectedTab, viewModel, selection, context, viewModel.filterIndex, shape),
        )
        val filter = viewModel.selectedFilter.value
        val range = viewModel.lastSelection.value as? IntRange
        if (filter.hasParam() && range != null) {
            Slider(
                value = viewModel.filterIndex.intValue.toFloat(),
                onValueChange = { viewModel.filterIndex.intValue = it.toInt() },
                onValueChangeFinished = { viewModel.applyFilter(filter, context, true, viewModel.filterIndex.intValue) },
                valueRange = range.first.toFloat()..range.last.toFloat(),
                modifier = Modifier.padding(horizontal = 15.dp),
            )
        }
    }
}

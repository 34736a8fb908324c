package app.ui.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.resource.LightHorizontalDivider
import com.galterel.shufa.util.AppRecommendItem

// Content of one recommended app row; rows other than the last get a divider below.
internal fun recommendItemContent(
    appItem: AppRecommendItem,
    index: Int,
    listState: State<List<AppRecommendItem>?>
): @Composable LazyItemScope.() -> Unit = {
    RecommendItem(appItem, index)
    if (index != listState.value!!.lastIndex) {
        // The last index is read from the current list, so a null list value throws here.
        LightHorizontalDivider(startPadding = 15.dp)
    }
}

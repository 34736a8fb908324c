package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lanrotia.ui.WorkItemContent
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel

/**
 * One work cell of a works list: the versions in [list] shown as their last one (cover, name and
 * author, as the grid cells show them); a tap runs [onClick].
 */
@Composable
fun workItem(list: List<*>, viewModel: BaseLanrotiaViewModel, onClick: () -> Unit) {
    val works = list.filterIsInstance<LanrotiaWork>()
    if (works.isEmpty()) return
    BoxWithConstraints(Modifier.fillMaxWidth().aspectRatio(2f / 3f).clickable(onClick = onClick)) {
        WorkItemContent(works, works.last(), viewModel).invoke(this)
    }
}

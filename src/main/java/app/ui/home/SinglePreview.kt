package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.AsyncImageView
import app.locale.LocaleText
import app.util.originUrl
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel

/**
 * The preview over the all-singles page: while [single] is a real single (not the empty
 * placeholder) it is shown large on a dimmed ground; a tap on it runs [onSelect] with it (opens
 * the single pager), a tap beside it closes the preview. [groups] are the page's groups.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SinglePreview(
    viewModel: AllSingleViewModel,
    groups: Map<String, List<LanrotiaSingle>>,
    single: LanrotiaSingle,
    onSelect: (LanrotiaSingle) -> Any?,
) {
    if (single === LanrotiaSingle.EMPTY_SINGLE || single.id == -1) return
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f))
            .clickable { viewModel.currentSingle.value = LanrotiaSingle.EMPTY_SINGLE },
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            AsyncImageView(single.originUrl(), Modifier.fillMaxWidth(0.7f).aspectRatio(1f).clickable { onSelect(single) }, null)
            Text(LocaleText.pick("点击查看单字", "點擊查看單字"), Modifier.padding(top = 10.dp), color = Color.White, fontSize = 14.sp)
        }
    }
}

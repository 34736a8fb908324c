/*
 * Shows the current search result as a full-screen panel inside an animated visibility scope. A
 * header row reports how many works the result holds and offers a close icon that acts on the
 * search visibility flag. Below it, a lazy list hands the same grouped result to
 * lanrotiaListContent, together with the layout measurements, the view model and the context
 * passed to this class. The header and the list read the result map once per composition, so the
 * count and the listed items come from the same snapshot.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.StateSetterAction
import app.locale.LocaleText.pick as localizedText
import app.lanrotia.ui.verticalSpacer as VerticalGap
import app.resource.annotatedStringFromHtml
import app.resource.clickable as clickableAction
import app.resource.loadPainter
import app.theme.getSecondBrand
import com.galterel.shufa.R
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel

internal class LanrotiaSearchResultContent(
    private val viewModel: LanrotiaMainViewModel,
    private val searchState: MutableState<Boolean>,
    private val cornerRadius: Float,
    private val spacing: Float,
    private val padding: Float,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        with(viewModel) {
            // selectedWorks maps each group to its works; the header counts them and the list
            // renders them.
            val searchResult = selectedWorks.value
            Column(
                modifier = Modifier.fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface)
            ) {
                VerticalGap(10.dp)
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .padding(vertical = 6.dp).padding(horizontal = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The total adds up the sizes of every group, so groups of 3 and 4 works give
                    // 7; an empty map gives 0.
                    val sum = searchResult.values.sumOf { it.size }
                    // The HTML places the total in blue and underlined, followed by the label that
                    // localizedText chooses from the two given variants.
                    Text(
                        modifier = Modifier,
                        text = annotatedStringFromHtml(
                            baseSize = 15.sp, html = "找到 <font color='blue'><u>$sum</u></font> " + localizedText("搜索结果", "搜索結果")
                        ),
                        color = getSecondBrand(MaterialTheme.colorScheme), fontSize = 15.sp
                    )
                    // The weighted spacer takes all remaining width, which pushes the close icon
                    // to the row's far end.
                    Spacer(modifier = Modifier.weight(1f))
                    // remember keeps the same click action instance across recompositions instead
                    // of building a new one each time.
                    val close = remember { StateSetterAction(10, searchState) }
                    Icon(
                        painter = loadPainter(R.drawable.ic_24_close),
                        modifier = Modifier.size(20.dp).clickableAction(close),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.error
                    )
                }
                // Horizontal padding of 15dp matches the header's, so the list items line up with
                // the header text.
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 15.dp)
                ) {
                    lanrotiaListContent(
                        searchResult,
                        cornerRadius,
                        spacing,
                        padding,
                        viewModel,
                        context
                    )
                }
            }
        }
    }
}

/*
 * Renders one pager page of Kangxi dictionary detail for the character at that page index. It
 * looks the character up in the view model's current results map and lays everything out in one
 * vertically scrolling column. The column holds a header row with an optional marker icon and an
 * ancient form hosted through AndroidView, then two rows of labelled facts, then a selectable body
 * from KxResultViewContent.
 */
package app.ui.tool

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.lanrotia.ui.horizontalSpacer
import app.lanrotia.ui.verticalSpacer
import app.calligraphy.KangxiCharacter
import app.resource.annotatedStringFromHtml
import app.resource.loadPainter
import app.theme.AppColors
import app.theme.AppTextStyles
import com.galterel.shufa.R
import com.galterel.shufa.ui.tool.KangxiViewModel

class KxResultPageContent(
    private val characters: List<Char>,
    private val viewModel: KangxiViewModel,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        val char = characters[page]
        // The non-null assertion requires every character in characters to have an entry in
        // viewModel.results.value when its page composes; a missing key throws.
        val item: KangxiCharacter = viewModel.results.value[char]!!
        // The scroll state is remembered at this call site, so the scroll position survives
        // recomposition of the page.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Row(
                verticalAlignment = Alignment.Bottom) {
                Text(
                    text = item.wordHeader,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
                // The small icon is drawn only when the entry's zeng flag is set.
                if (item.zeng) {
                    Image(
                        painter = loadPainter(R.drawable.icon_zeng),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp)
                    )
                }
                // Copied into a local val so the null check carries into the key and the factory
                // lambda.
                val ancient = item.ancient
                if (ancient != null) {
                    horizontalSpacer(3.dp)
                    // Resolved here as an ARGB int because the factory lambda runs outside
                    // composition. Keyed on both, so a new ancient value or colour builds a new view.
                    val inkColor = AppColors.inkColor().toArgb()
                    key(ancient, inkColor) {
                        AndroidView(
                            modifier = Modifier.wrapContentSize(),
                            factory = { context ->
                                LanroTiaItemView(context, inkColor, ancient)
                            }
                        )
                    }
                }
            }
            // The inner column indents the facts by 8dp relative to the header and the body.
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp, vertical = 5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Row(horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    infoView("卷别", item.juan)
                    horizontalSpacer(30.dp)
                    infoView("部首", item.part)
                }
                verticalSpacer(5.dp)
                Row(horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    // The stroke count gets the 畫 suffix, so 4 shows as 4畫. A null partStroke on
                    // the next line shows an empty value.
                    infoView("部首外筆畫", "${item.strokeCount}畫")
                    horizontalSpacer(30.dp)
                    infoView("部首内笔畫", item.partStroke ?: "")
                }
            }
            verticalSpacer(5.dp)
            // Only the body text is selectable; the header and fact rows sit outside the
            // container.
            SelectionContainer {
                KxResultViewContent(result = item)
            }
            verticalSpacer(10.dp)
        }
    }

    /**
     * Shows one label and value pair. The value is wrapped in bold HTML tags and parsed by
     * annotatedStringFromHtml at 13sp, so the title 部首外筆畫 with the value 4畫 renders the label, a
     * full-width colon, and 4畫 in bold.
     */
    @Composable
    private fun infoView(title: String, content: String) {
        val text = "$title：<b>$content</b>"
        Text(text = annotatedStringFromHtml(13.sp, text),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
            style = AppTextStyles.info)
    }
}

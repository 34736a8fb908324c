/*
 * Renders one group of search results and picks the layout from the first element's type:
 * JianhuaZi entries wrap in a compact grid, and anything else stacks as SimplifiedChineseItem
 * rows. Each entry's click goes to the view model's selectItem.
 */
package app.ui.tool

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.verticalSpacer
import app.view.compose.AutoLayout as AutoLayoutHelper
import com.galterel.shufa.data.JianhuaZi
import com.galterel.shufa.data.SimplifiedChineseItem
import com.galterel.shufa.ui.tool.BaseHanziViewModel

class HanziResultItemContent(
    private val items: List<Any>,
    private val viewModel: BaseHanziViewModel,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // Only the first element decides the branch, so the list must hold one type throughout. An
        // empty list falls through to the else branch and draws nothing.
        if (items.firstOrNull() is JianhuaZi) {
            AutoLayoutHelper.autoLayout(
                modifier = Modifier.padding(horizontal = 15.dp),
                verticalSpacing = 1.dp,
                horizontalSpacing = 2.dp
            ) {
                for (item in items) {
                    JianhuaziView(
                        zi = item as JianhuaZi,
                        showPinyinLabel = false,
                        onClick = { viewModel.selectItem(item) }
                    )
                }
            }
        } else {
            for (item in items as List<SimplifiedChineseItem>) {
                HbTxZiView(
                    item = item,
                    onNameClick = { viewModel.selectItem(item) }
                )
                // The 10dp spacer follows every row, including the last.
                verticalSpacer(10.dp)
            }
        }
    }
}

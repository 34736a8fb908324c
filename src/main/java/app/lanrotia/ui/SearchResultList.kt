/*
 * Fills a LazyList with either search results or the browsing view, depending on
 * viewModel.inputSearch. Every invoke re-reads the state holders, so its output follows their
 * current values. Search mode draws the text matches and then each image match. Browsing mode
 * draws history and favorites, when a click map exists, and then the grouped sections.
 */
package app.lanrotia.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.lanrotia.lambdas.LanrotiaImageMatch
import app.calligraphy.Calligrapher
import app.resource.localize
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed directly wherever a lazy-list
 * content lambda is expected.
 */
@OptIn(ExperimentalFoundationApi::class)
class SearchResultList(
    val viewModel: LanrotiaViewModel,
    val minFontSize: Float,
    val historyHeaderVisible: MutableState<Boolean>,
    val historyHeight: Float,
    val highlightedCache: MutableState<Map<String, Any?>>,
    val newFileFlag: MutableState<Int>,
    val itemSize: Float,
    val lastSearchText: MutableState<String>,
    val quickSearchText: MutableState<String>,
    val context: Calligrapher,
    val lanrotiaSectionMap: MutableState<Map<String, List<String>>>
) :
    (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        if( historyHeaderVisible.readBoolean() ) {
            scope.item {
                SectionTitleContent(historyHeight.dp)
            }
        }

        // 匹配的碑帖或历史记录
        if( viewModel.inputSearch.value ) {  // 搜索模式：显示匹配结果
            // The lookup yields null, and draws nothing, when the key is absent or the value is
            // not a List; a found list is wrapped in a one-entry map under the same key, so it
            // renders as a single group.
            val matched : List<*>? = highlightedCache.value["\u5339\u914d\u7891\u5e16"] as? List<*>
            matched?.let {
                populateCharacterGroups(scope, newFileFlag, viewModel, itemSize, minFontSize, mapOf(Pair("\u5339\u914d\u7891\u5e16", it)))
            }

            // 匹配的碑帖图片
            val image_related_bitmap = "\u5339\u914d" + "lanrotia_img".localize()
            val matched_bitmap : List<LanrotiaImageMatch>? = highlightedCache.value[image_related_bitmap] as? List<LanrotiaImageMatch>
            matched_bitmap?.let {
                // Each image match adds its own items to the scope, in list order.
                for (e in it)  addMatchItems(scope, e)
            }
        } else {
	        // History and favorites appear only when lanrotiaClickMap is non-null; the grouped list
	        // is shown either way.
	        if (viewModel.lanrotiaClickMap != null) {
		        // A sticky header keeps the history row pinned while the groups below it scroll.
		        scope.stickyHeader {
			        HistoryContent(0, lastSearchText) // 显示历史记录
		        }
		        scope.item {
			        FavoriteContent(quickSearchText, context) // 显示收藏夹
		        }
	        }

            // 正常显示分组列表
            populateCharacterGroups(scope, newFileFlag, viewModel, itemSize, minFontSize, lanrotiaSectionMap.value)
        }
    }
}

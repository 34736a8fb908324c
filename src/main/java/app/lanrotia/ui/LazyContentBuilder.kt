/*
 * Fills a lazy list in one of four layouts chosen by kind, and casts data to the type that layout
 * expects. Kind 0 shows grouped singles from AllSingleViewModel. Kind 1 shows a browse history
 * list, and kind 2 shows collections grouped by WorkFilter. Any other kind shows dictionary,
 * character-type and article sections. Passing data or a context that does not match the kind
 * throws ClassCastException. itemSize is used as the grid cell size in dp.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.lanrotia.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import app.calligraphy.LoginState
import app.ui.compose.ListContent
import app.ui.compose2.ActionLambda
import app.ui.dashboard.BrowseHistoryLambdas
import app.ui.dashboard.CollectionItemCell
import app.ui.dashboard.CollectionLambdas
import app.ui.dashboard.CollectionStickyHeader
import app.ui.tool.ComposableLambda2
import app.ui.tool.DictType
import app.ui.tool.SelectorLambda
import app.ui.tool.addArticleList
import app.view.compose.autoColumnGrid
import widget.ActionHandler
import com.galterel.shufa.data.JianhuaziType
import com.galterel.shufa.ui.article.MainArticleViewModel
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import com.galterel.shufa.ui.dashboard.BrowseHistoryActivity
import com.galterel.shufa.ui.dashboard.CollectionActivity
import kotlin.math.max
import kotlin.math.min
import androidx.compose.runtime.MutableState
import app.calligraphy.WorkFilter
import com.galterel.shufa.data.CollectionItem as CollectionEntry
import com.galterel.shufa.data.LanrotiaWork as BrowseHistoryEntry

class LazyContentBuilder(private val kind: Int, private val data: Any, private val itemSize: Float, private val context: Context) :
    (LazyListScope) -> Unit {
  override fun invoke(lazy: LazyListScope) {
    when (kind) {
      0 -> {
        val model = data as AllSingleViewModel
        val type = model.orderType.value
        // With one group in Default order, sticky headers are left out.
        val single = type == ShapeMode.Default && model.groupedSingles.value.size == 1
        model.groupedSingles.value.forEach { (group, list) ->
          val state = model.selectionStates[group]!!
          val per = LoginState.isVipUser
          // Non-VIP users see at most half of each group, capped at 8 items
          val limit = if (per) list.size else max(min(list.size / 2, 8), 1)
          // For example, 40 items give min(20, 8) = 8, and 5 items give 2. One item gives 0, which
          // max raises to 1.
          val limited = list.subList(0, limit)
          if (!single) {
            // The header receives the full list, not the limited one.
            lazy.stickyHeader { ListContent(group, list, state, 1).stickyHeader(this) }
          }
          // The grid and the prompt for a group are emitted only while that group's state is
          // false.
          if (!state.value) {
            lazy.autoColumnGrid(limited,
                10.dp, itemSize.dp, 70.dp, 0.dp, 0,
                limited.size < 30, contentPadding = PaddingValues(top = 10.dp, bottom = 8.dp),
                content = { w, i, s -> ItemContentLambda(0, model, limited)(w, i, s) },
                onItemCount = ActionLambda(4, model, group))
            // The prompt is added after each shown group, so several groups give several prompts.
            if (!LoginState.isVip()) lazy.item { ContextAction(context) }
          }
        }
        // One closing item follows all the groups.
        lazy.item(content = ListSpacers.item)
      }
      1 -> {
        // The history grid sits between two fixed items.
        lazy.item(content = BrowseHistoryLambdas.firstLambda)
        val items = data as List<BrowseHistoryEntry>
        lazy.autoColumnGrid(
            items,
            12.dp, itemSize.dp, 100.dp, 0.dp, 0,
            items.size < 20, content = { w, i, work -> HistoryItemContent(context as BrowseHistoryActivity, 1).invoke(w, i, work, androidx.compose.runtime.currentComposer, 0) }
        )
        lazy.item(content = BrowseHistoryLambdas.secondLambda)
      }
      2 -> {
        val entries = (data as Map<WorkFilter, List<CollectionEntry>>).entries
        val activity = context as CollectionActivity
        entries.forEach { entry ->
          val expanded = (activity.collections.value as Map<*, MutableState<Boolean>>)[entry.key]!!
          val entries = entry.value

          lazy.stickyHeader { CollectionStickyHeader(expanded, entry)(this) }
          // An expanded group shows its grid; a collapsed one shows a single placeholder item
          // instead.
          if (expanded.value) lazy.autoColumnGrid(
              entries as List<CollectionEntry>, 10.dp, itemSize.dp, 100.dp, 0.dp,
              content = { w, i, item -> CollectionItemCell(activity)(w, i, item) }
          ) else lazy.item(content = CollectionLambdas.lambda)
        }
      }
      else -> {
        lazy.item(content = ComposableLambda2.LAMBDA_9)
        lazy.addArticleList(itemSize, DictType.entries.toList(), keyProvider = ComposableLambda2.LAMBDA_10, selector = SelectorLambda.chineseSelector,
            action = ActionHandler(context, 9))

        // These three types are listed in this fixed order.
        val list = listOf(JianhuaziType.JianfanConverter, JianhuaziType.Jianhuazi, JianhuaziType.Yitizi)
        lazy.item(content = ComposableLambda2.LAMBDA_11)
        lazy.addArticleList(itemSize, list, keyProvider = ComposableLambda2.LAMBDA_12,
            selector = SelectorLambda.shortChineseSelector, action = ActionHandler(context, 10))

        // A null article list is treated as empty, so the heading and the list are both omitted.
        val data = (data as MainArticleViewModel).articleList.value ?: emptyList()
        if (data.isNotEmpty()) {
          lazy.item(content = ComposableLambda2.LAMBDA_13)
          lazy.addArticleList(itemSize, data, keyProvider = ComposableLambda2.LAMBDA_8, selector = SelectorLambda.authorMatcher,
              action = ActionHandler(context, 8))
        }
      }
    }
  }
}

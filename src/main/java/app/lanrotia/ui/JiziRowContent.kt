/*
 * Builds rows for a LazyColumn in one of two modes, fixed by which public constructor is used,
 * since the primary constructor is private. Each public constructor fills only its own subset of
 * the nullable fields, and `invoke` unwraps only that subset. Kind 0 adds a header item, then one
 * item per font category or font style. Which set is used depends on the shared primary index. Any
 * other kind adds one `JiziListItem` per element of the given list.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.jizi.JiziListItem
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import app.theme.AppColors
import app.calligraphy.tools.FontCategory
import app.calligraphy.tools.FontStyle2

// kind 0 serves the analyze page, kind 1 serves JiziActivity
class JiziRowContent private constructor(val kind: Int) : (LazyListScope) -> Unit {
    /**
     * Shared by both modes. In kind 0, a value of 0 selects categories and any other value selects
     * styles.
     */
    private var primaryIndex: MutableIntState? = null

    private var viewModel: AnalyzeViewModel? = null

    private var selectionState: MutableState<Boolean?>? = null

  private var context: Context? = null

  private var secondaryIndex: MutableIntState? = null

    private var shape: RoundedCornerShape? = null
    /**
     * Assigned only by the list constructor, so these stay null when kind is 0.
     */
    private var items: List<Any?>? = null
  private var selectedItems: ArrayList<Any?>? = null
  private var activity: JiziActivity? = null

  private var state: State<Any?>? = null

  constructor(
    primaryIndex: MutableIntState, viewModel: AnalyzeViewModel, selectionState: MutableState<Boolean?>, context: Context, secondaryIndex: MutableIntState, shape: RoundedCornerShape
  ) : this(0) {
    this.primaryIndex = primaryIndex
    this.viewModel = viewModel
    this.selectionState = selectionState
    this.context = context
    this.secondaryIndex = secondaryIndex
    this.shape = shape
  }

  constructor(
    items: List<Any?>, selectedItems: ArrayList<Any?>, state: State<Any?>, activity: JiziActivity, primaryIndex: MutableIntState, secondaryIndex: MutableIntState
  ) : this(1) {
    this.items = items
    this.selectedItems = selectedItems
    this.state = state
    this.activity = activity
    this.primaryIndex = primaryIndex
    this.secondaryIndex = secondaryIndex
  }

  /**
   * The parameter is the lazy list scope that receives the items, despite its name.
   */
  override fun invoke(topAppBar: LazyListScope) {
    when (kind) {
      0 -> {
        topAppBar.item(content = AnalyzeComposables.singleAnalyzeLambda6)
        // Every field read here is assigned by the constructor that fixes kind to 0, so the `!!`
        // reads depend on that pairing.
        val model = viewModel!!
        val selection = selectionState!!
        val itemContext = context!!
        val secondary = secondaryIndex!!
        val itemShape = shape!!
        val begin = primaryIndex!!
        // Read once per `invoke`, so any nonzero value, for example 2, gives the `FontStyle2`
        // entries.
        val compose = (if (begin.intValue == 0) {
          FontCategory.entries
        } else {
          FontStyle2.entries
        }).toList()
        // The base and accent colours follow the same index test, so they always match the chosen
        // entry list.
        val compose2 = if (begin.intValue == 0) AppColors.categoryColor() else AppColors.styleColor()
        val compose3 =
          if (begin.intValue == 0) AppColors.categoryAccentColor() else AppColors.styleAccentColor.value
        // One lazy item per entry, and every item shares the same view model, selection state and
        // shape.
        for (compose4 in compose) {
          topAppBar.item {
            JiziItemContent(
              model, compose4,
              selection, itemContext, secondary, compose2, compose3, itemShape
            )
          }
        }
      }

      else -> {
        // Covers kind 1 and any other value the private constructor could receive.
        val data = items!!
        val selected = selectedItems!!
        val itemState = state!!
        val owner = activity!!
        val primary = primaryIndex!!
        val secondary = secondaryIndex!!
        // The item count is taken from `data.size` when this runs, and each row receives its index
        // into `data`.
        topAppBar.items(data.size) { index ->
          JiziListItem(data, selected, itemState, owner, primary, secondary, index)
        }
      }
    }
  }
}

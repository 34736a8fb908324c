/*
 * Click callback for the author bottom sheet. Every branch ends in
 * JiziActivity.confirmAuthorSelection with the captured sheet state, selection, activity and
 * scope. Kind 1 first replaces the selection with the view model's filteredAuthors and calls
 * refresh before confirming. Kind 0 and any other value confirm directly. The first constructor
 * fixes kind to 1, and the second takes kind from page.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.tool

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.calligraphy.Calligrapher
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope

/** 底部弹窗操作回调 */
internal class SheetActionLambda : () -> Unit {
  /**
   * Both constructors set all four nullable fields, and the !! calls in invoke depend on that.
   */
  private var sheetState: SheetState? = null
  private var selectedItems: MutableState<List<Calligrapher>>? = null
  private var activity: JiziActivity? = null
  private var scope: CoroutineScope? = null
  /**
   * This default of 0 never takes effect, because each constructor assigns kind.
   */
  private var kind = 0

  /** kind 固定为 1 */
  constructor(
    sheetState: SheetState,
    selectedItems: MutableState<List<Calligrapher>>,
    activity: JiziActivity,
    scope: CoroutineScope
  ) {
    this.sheetState = sheetState
    this.selectedItems = selectedItems
    this.activity = activity
    this.scope = scope
    this.kind = 1
  }

  /** kind 由调用方指定 */
  constructor(
    activity: JiziActivity, scope: CoroutineScope, selectedItems: MutableState<List<Calligrapher>>,
    sheetState: SheetState, page: Int
  ) {
    this.kind = page
    this.selectedItems = selectedItems
    this.activity = activity
    this.scope = scope
    this.sheetState = sheetState
  }

  /**
   * The page value passed to the second constructor picks the branch: 1 gets the extra steps, and
   * every other value behaves like 0.
   */
  override fun invoke() {
    when (kind) {
      0 -> JiziActivity.confirmAuthorSelection(sheetState!!, selectedItems!!, activity!!, scope!!)
      1 -> {
        val filtered = activity!!.viewModel.filteredAuthors.value as List<Calligrapher>
        // The selection becomes the entire filtered list, and only then do refresh and
        // confirmation run, in that order.
        selectedItems!!.value = filtered
        activity!!.viewModel.refresh()
        JiziActivity.confirmAuthorSelection(
          sheetState!!,
          selectedItems!!,
          activity!!,
          scope!!
        )
      }
      else -> JiziActivity.confirmAuthorSelection(sheetState!!, selectedItems!!, activity!!, scope!!)
    }
  }
}

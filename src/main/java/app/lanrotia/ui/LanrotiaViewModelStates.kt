package app.lanrotia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.lanrotia.lambdas.OrderType
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import widget.ConfirmDialogState

/** The author page's screen states as LanrotiaScaffoldContent reads them from its view model. */

/** The chooser overlay (several works to pick from) over the blurred list, see handleWorkSelection. */
val LanrotiaViewModel.overlayVisible: State<Boolean>
    get() = showWorkList

/** List (true) or grid (false) display of the groups. */
val LanrotiaViewModel.displayState: MutableState<Boolean>
    get() = isListView

/** The page's message dialog. */
val LanrotiaViewModel.alertHolder: ConfirmDialogState
    get() = messageHost

/** The entry whose preview is shown over the page, or null. */
fun LanrotiaViewModel.currentPreview(): Any? = selectedEntry.value

/** Collapsed flag of one group of the list, kept in the model's cache per group key. */
@Suppress("UNCHECKED_CAST")
fun LanrotiaViewModel.collapsedState(key: Any?): MutableState<Boolean> =
    cache.getOrPut("collapsed:$key") { mutableStateOf(false) } as MutableState<Boolean>

/** Opens one work (a tap on its row or cell). */
fun LanrotiaViewModel.loadBookList(work: LanrotiaWork) = handleWorkSelection(listOf(work))

/** Opens the works of a group: one opens directly, several show the chooser overlay. */
fun LanrotiaViewModel.loadBookList(works: List<*>) = handleWorkSelection(works)

private val orderTypeEntries: State<List<OrderType>> = mutableStateOf(OrderType.entries.toList())

/** The orders the page's order menu offers (every OrderType). */
val LanrotiaViewModel.filter: State<List<OrderType>>
    get() = orderTypeEntries

/** Whether the page's search field is open (focused): the model's search-active flag. */
val LanrotiaViewModel.searchFieldState: MutableState<Boolean>
    get() = isSearchActive

/** True while the list shows search results (the model is in selection mode after a search). */
val LanrotiaViewModel.inputSearch: State<Boolean>
    get() = selectionMode

/** The calligrapher the page is about, when it is one (the history and quick-search rows show then). */
val LanrotiaViewModel.lanrotiaClickMap: Any?
    get() = sourceState

/*
 * Bundles one of several composable contents into a single object: an integer type picks the
 * branch, and three untyped slots (data, flag and callback) are cast to what that branch needs.
 * The same instance can supply a sticky list header, the items of a dropdown menu, a
 * click-handling modifier or an animated history bar. Callers must fill each slot with the type
 * the chosen branch casts it to, or the cast throws ClassCastException during composition.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.MenuTextSlots as ComposeLambdaCache
import app.lanrotia.ui.ContentLambda
import app.ui.compose.EntryMenuAction
import app.lanrotia.ui.FullscreenState
import app.ui.compose.SingleMenuTexts as SingleComposables
import app.lanrotia.ui.SingleItemAction
import app.lanrotia.ui.WorkResetAction
import app.lanrotia.ui.lanrotiaHeaderView
import app.resource.LightHorizontalDivider
import app.resource.clickableWithPointerFilter
import app.ui.ActionLambda
import app.ui.ScreenContentLambda
import app.ui.compose.CallbackAdapter
import app.ui.compose.RememberedLambdas
import app.view.compose.ClearLogsAction
import app.view.compose.HistoryBar
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.article.PdfActivity
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import com.galterel.shufa.ui.home.HomeViewModel

// Holds several menu, header and modifier contents; `type` selects which one is shown.
class ListContent private constructor(
    private val type: Int,
    private val data: Any?,
    private val flag: Any?,
    private val callback: Any?
) {

    // History bar content.
    constructor(state: State<*>, onItemSelected: Function1<*, *>, model: BaseViewModel) :
        this(7, onItemSelected, state, model)

    /**
     * The static type of the third argument decides which overload runs. If it is a MutableState,
     * Kotlin picks this more specific constructor and the second argument lands in flag. Otherwise
     * the next constructor runs and the second argument lands in callback.
     */
    constructor(data: Any?, flag: Any?, callback: MutableState<*>, type: Int) :
        this(type, data, flag, callback)

    constructor(data: Any?, callback: Any?, flag: Any?, type: Int) :
        this(type, data, flag, callback)

    @Composable
    fun stickyHeader(scope: LazyItemScope) {
        // In both branches, data must be the header text, flag a list whose size is passed on, and
        // callback a Boolean state. Every type other than 1, including the history type 7, takes
        // the else branch, which adds a 40.dp argument.
        when (type) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                lanrotiaHeaderView(
                    data as String,
                    (flag as List<Any?>).size,
                    callback as MutableState<Boolean>
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                lanrotiaHeaderView(
                    data as String,
                    (flag as List<Any?>).size,
                    callback as MutableState<Boolean>,
                    40.dp
                )
            }
        }
    }

    @Composable
    fun dropdownContent(scope: ColumnScope) {
        // Only types 5, 2, 3 and 0 have branches, and with no else branch any other type composes
        // nothing here.
        when (type) {
            5 -> {
                val model = data as HomeViewModel
                @Suppress("UNCHECKED_CAST")
                val dropExpanded = callback as MutableState<Boolean>
                val entryState = flag as MutableState<*>

                // Copies the entries into a list, so that forEachIndexed and lastIndex work on the
                // same ordering in this pass.
                val list = model.fontLabels.value.entries.toList()
                list.forEachIndexed { idx, entry ->
                    DropdownMenuItem(
                        text = { EntryRowLambda(entry, idx, 26)() },
                        onClick = EntryMenuAction(model, entry, dropExpanded, entryState, 6)
                    )
                    // Dividers go only between items. With three entries, dividers follow indexes
                    // 0 and 1 but not 2.
                    if (idx != list.lastIndex) {
                        LightHorizontalDivider(startPadding = 5.dp)
                    }
                }
            }
            2 -> {
                val viewModel = data as LanrotiaSingle
                @Suppress("UNCHECKED_CAST")
                val dropExpanded = callback as MutableState<Boolean>

                // flag must be the SingleActivity. After this cast, the private val is smart-cast,
                // so the second item receives it already typed, in a different argument order.
                DropdownMenuItem(
                    text = SingleComposables.firstMenuText,
                    onClick = SingleItemAction(viewModel, flag as SingleActivity, dropExpanded)
                )
                LightHorizontalDivider(startPadding = 10.dp)
                DropdownMenuItem(
                    text = SingleComposables.secondMenuText,
                    onClick = SingleItemAction(flag, viewModel, dropExpanded, 2)
                )
            }
            3 -> {
                val model = data as WorkViewModel
                @Suppress("UNCHECKED_CAST")
                val dropdownExpanded = callback as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val fullscreenState = flag as State<FullscreenState>

                // The four WorkResetAction items in this branch use codes 1, 2, 3 and 0 from top
                // to bottom, all with the same model and expanded state.
                DropdownMenuItem(
                    text = ComposeLambdaCache.workTitleLambda,
                    onClick = WorkResetAction(model, dropdownExpanded, 1)
                )
                LightHorizontalDivider(startPadding = 10.dp)

                // A keyless remember reads showThumbnailBar on the first composition only and
                // returns that value on later passes.
                val showBar = remember { WorkViewModel.showThumbnailBar }
                // This item and its divider appear only when the work has more than one image. The
                // remember inside is forgotten when the condition turns false and is rebuilt when
                // it turns true again.
                if (model.images.size > 1) {
                    // Keyless remembers keep the first dropdownExpanded they saw, so a different
                    // state object passed later would not reach these click handlers.
                    DropdownMenuItem(
                        text = { ContentLambda(1, showBar) },
                        onClick = remember { RememberedLambdas.rememberIndexedItem(2, dropdownExpanded) }
                    )
                    LightHorizontalDivider(startPadding = 10.dp)
                }

                // This toggle uses icon index 1 and event code 11, while the PDF branch uses index
                // 0 and code 1, which gives the two menus different tints.
                DropdownMenuItem(
                    text = { ToggleIconContent(1, fullscreenState) },
                    onClick = UiEventHandler(model, fullscreenState, dropdownExpanded, 11)
                )
                LightHorizontalDivider(startPadding = 10.dp)
                DropdownMenuItem(
                    text = ComposeLambdaCache.singleItemLambda,
                    onClick = remember { RememberedLambdas.rememberIndexedItem(3, dropdownExpanded) }
                )
                LightHorizontalDivider(startPadding = 10.dp)
                DropdownMenuItem(
                    text = ComposeLambdaCache.analyzeResultLambda,
                    onClick = WorkResetAction(model, dropdownExpanded, 2)
                )
                LightHorizontalDivider(startPadding = 10.dp)
                // A new ScreenContentLambda is built each time this text composes and is invoked
                // directly with the current composer and 0.
                DropdownMenuItem(
                    text = { ScreenContentLambda(model, 7).invoke(androidx.compose.runtime.currentComposer, 0) },
                    onClick = WorkResetAction(model, dropdownExpanded, 3)
                )
                LightHorizontalDivider(startPadding = 10.dp)
                DropdownMenuItem(
                    text = ComposeLambdaCache.settingsLambda,
                    onClick = WorkResetAction(model, dropdownExpanded, 0)
                )
            }
            // data must be the PdfActivity, flag the fullscreen state and callback the dropdown's
            // expanded flag.
            0 -> {
                val screen = data as PdfActivity
                @Suppress("UNCHECKED_CAST")
                val dropDownExpanded = callback as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val fullscreenState = flag as State<FullscreenState>

                DropdownMenuItem(
                    text = ArticleMenuIcons.exportIcon,
                    onClick = { ActionLambda(2, screen, dropDownExpanded)() }
                )
                LightHorizontalDivider(startPadding = 10.dp)
                DropdownMenuItem(
                    text = { ToggleIconContent(0, fullscreenState) },
                    onClick = UiEventHandler(screen, fullscreenState, dropDownExpanded, 1)
                )
            }
        }
    }

    @Composable
    fun modifierContent(modifier: Modifier): Modifier {
        // The state is seeded once with data. Because remember has no key, a later, different data
        // value does not reset it.
        val selectedHanziIndex = remember { mutableStateOf(data) }
        val onValueChange = remember { RememberedLambdas.rememberIndexedValue(14, selectedHanziIndex) }

        // flag must be a no-argument function, while data and callback are passed through without
        // a cast.
        @Suppress("UNCHECKED_CAST")
        return modifier.clickableWithPointerFilter(onValueChange, data, callback, flag as () -> Unit)
    }

    @Composable
    fun animatedContent(scope: AnimatedVisibilityScope) {
        // Reading value during composition ties this content to the state, so a new history list
        // causes a recomposition.
        @Suppress("UNCHECKED_CAST")
        val list = (flag as State<List<String>>).value
        @Suppress("UNCHECKED_CAST")
        val onItemSelected = data as (String) -> Unit
        // Keyed on the callback, so the adapter is rebuilt only when a different function instance
        // arrives. With the history constructor, data holds onItemSelected, flag the list state
        // and callback the BaseViewModel given to ClearLogsAction.
        val onItemSelectedCallback = remember(onItemSelected) {
            CallbackAdapter(onItemSelected, 1)
        }
        HistoryBar(
            list = list,
            onItemSelected = onItemSelectedCallback,
            clearList = ClearLogsAction(callback as BaseViewModel)
        )
    }
}

@file:Suppress("UNCHECKED_CAST")

package app.ui.tool

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.filled.Check
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import app.locale.LocaleText
import androidx.compose.foundation.clickable
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.data.JianhuaZi
import com.galterel.shufa.data.SimplifiedChineseItem
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.article.MainArticleViewModel
import com.galterel.shufa.ui.tool.BaseHanziViewModel
import com.galterel.shufa.ui.tool.JfConvertViewModel
import com.galterel.shufa.ui.tool.JhzViewModel
import com.galterel.shufa.ui.tool.JiziPageViewModel
import com.galterel.shufa.ui.tool.PuzzleActivity
import com.galterel.shufa.ui.tool.PuzzleViewModel
import com.galterel.shufa.verify.FindbackViewModel
import com.galterel.shufa.verify.PhoneViewModel
import com.galterel.shufa.view.BaseComposeActivity

// ---- Names the tool screens use for one thing each -------------------------------------------

/** The puzzle background colour setting (white or black paper). */
typealias JiziBgColor = InkColor

/** A persisted puzzle setting. */
typealias SettingItem = PuzzleSetting

/** A row of the search history. */
typealias HistoryEntity = HistoryLog

// ---- Compiled-form calls (explicit Composer) from the route table -----------------------------

/** Runs [content] on [composer], for code that holds the composer as a value. */
internal fun composeOn(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

fun BaseComposeActivity.Content(composer: Composer, changed: Int) = composeOn(composer, changed) { activityContent() }
fun PuzzleActivity.Companion.PageContent(activity: PuzzleActivity, composer: Composer, changed: Int) =
    composeOn(composer, changed) { activity.activityContent() }
fun JfConvertScreen(viewModel: JfConvertViewModel, composer: Composer, changed: Int) =
    composeOn(composer, changed) { common.JfConverterScreen(viewModel) }
fun JianhuaziPage(viewModel: JhzViewModel, composer: Composer, changed: Int) =
    composeOn(composer, changed) { JianhuaziPage(viewModel) }
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun StatisticView(pairs: java.util.Map<*, *>, composer: Composer, changed: Int) =
    composeOn(composer, changed) { StatisticView(pairs as Map<String, Int>) }
fun JiziPageScreen(viewModel: JiziPageViewModel, composer: Composer, changed: Int) =
    composeOn(composer, changed) { JiziPage(viewModel) }
fun PuzzlePage2(viewModel: PuzzleViewModel, composer: Composer, changed: Int) =
    composeOn(composer, changed) { app.locale.AppUtils.PuzzlePage(viewModel) }
fun MainArticleScreen(viewModel: MainArticleViewModel, composer: Composer, changed: Int) =
    composeOn(composer, changed) { ToolPage(viewModel) }
fun FindbackScreen(viewModel: FindbackViewModel, composer: Composer, changed: Int) =
    composeOn(composer, changed) { app.verify.FindbackScreen(viewModel) }
fun PhoneLoginScreen(viewModel: PhoneViewModel, composer: Composer, changed: Int) =
    composeOn(composer, changed) { app.verify.LoginView(viewModel) }

// ---- Hanzi table view model under the names the table views use ------------------------------

/** The table search shows the matched character highlighted only while searching. */
val BaseHanziViewModel.showPinyinLabel: Boolean get() = isSearching.value

/** Focus of the search field. */
val BaseHanziViewModel.editState: MutableState<Boolean> get() = isSearchActive

/** The result groups flattened into rows: each group's title followed by its entries. */
fun BaseHanziViewModel.getExpectedItems(): List<Any> {
    val rows = ArrayList<Any>()
    for ((title, entries) in resultState.value) {
        rows.add(title)
        (entries as? Collection<*>)?.forEach { if (it != null) rows.add(it) }
    }
    return rows
}

/** Number of entries under the group [title]. */
fun BaseHanziViewModel.getHeaderCount(title: String): Int = (resultState.value[title] as? Collection<*>)?.size ?: 0

/** A tapped row opens its detail. */
fun BaseHanziViewModel.onHzClickListener(item: Any) = selectItem(item)

/** The search button: runs the search over the typed text. */
fun BaseHanziViewModel.onSearchHzBtnClickListener() = dismiss()

/** The detail sheet is open while an entry is selected. */
val BaseHanziViewModel.showBottomSheet: State<Boolean> get() = mutableStateOf(selectedItem.value != Unit)

/** Closing the detail sheet clears the selection. */
fun BaseViewModel.quitBottomDrawer() {
    if (this is BaseHanziViewModel) selectedItem.value = Unit
}

/** The page tab of the simplified-character table. */
val JhzViewModel.type get() = selectedTab

/** The row itself is what a tap hands on. */
val SimplifiedChineseItem.hz: SimplifiedChineseItem get() = this
val JianhuaZi.hz: JianhuaZi get() = this

/** The glyph row text, with the matched character highlighted when [highlight] is set. */
fun JianhuaZi.resultString(highlight: Boolean = false): CharSequence = toImageImageText(highlight = highlight)

/** Letter index of the table pages: the labels shown and the full labels they stand for. */
typealias Indices = components.ChoiceState

/** A TextView that shows hanzi text given as HTML or as already styled text. */
class CustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val showAnim: Boolean = true,
) : TextView(context, attrs) {
    constructor(context: Context, showAnim: Boolean) : this(context, null, showAnim)

    fun setHanziHtmlText(text: CharSequence) {
        setText(if (text is Spanned) text else HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY))
    }
}

// ---- Jizi page pieces under the names ScaffoldBodyContent uses --------------------------------

/** Toggles or closes the page's filter panels (see JiziFlagToggle). */
internal fun JiziFilterAction(viewModel: JiziPageViewModel, action: Int): () -> Unit = JiziFlagToggle(action, viewModel)

/** The filter panel content for [mode] (0 calligraphers, else scripts). */
internal fun JiziFilterContent(model: JiziPageViewModel, mode: Int) = JiziFilterContent(mode, model)

/** Flips or clears a state (see StateToggleAction). */
internal fun HistoryContent(kind: Int, state: MutableState<*>): () -> Unit = StateToggleAction(kind, state as MutableState<Any?>)

/** The contents of the three buttons under the text box: calligrapher filter, script filter, generate. */
internal object AuthorGroups {
    val firstLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit get() = CalligrapherButtonContent.instance
    val secondLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit get() = FontButtonContent.instance
    val thirdLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { with(JiziTitleButtonContent) { invoke() } }
}

/** The filter panel with its dismiss action and its content holder. */
@Composable
internal fun FilterView(title: String, count: Int, clickAction: () -> Unit, content: JiziFilterContent) =
    FilterView(title, count, clickAction) { content() }

/** LocaleText.pick with its arguments named. */
fun <T> LocaleText.pick(simplifiedText: T, traditionalText: T): T = pick(simplifiedText, traditionalText)

/** Runs ResetFlagCoroutine's body: clears [dismissState] while [visibleState] is true. */
suspend fun ResetFlagCoroutine(visibleState: MutableState<Boolean>, dismissState: MutableState<Boolean>) {
    ResetFlagCoroutine(visibleState, dismissState, null).invokeSuspend(Unit)
}

/** Flip answer for StateToggleAction kind 12: a state that is not true counts as not accepted. */
fun isPrivacyAccepted(state: MutableState<*>): Boolean = state.value == true

/** The puzzle settings picker: one chip per value, the current one bold. */
object SettingValuePicker {
    @Composable
    fun a(value: Any?, onValueChange: (Int) -> Unit, values: List<Int>) {
        Row(horizontalArrangement = Arrangement.Center) {
            for (v in values) {
                Text(
                    text = v.toString(),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp).clickable { onValueChange(v) },
                    fontSize = 16.sp,
                    fontWeight = if (v == value) FontWeight.Bold else FontWeight.Normal,
                    color = if (v == value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}

/** The jizi search history: one HistoryItemContent row per entry. */
@Composable
internal fun JiziHistoryContent(list: List<HistoryLog>, viewModel: JiziPageViewModel, context: Context) {
    val row = HistoryItemContent(list, viewModel, context)
    androidx.compose.foundation.lazy.LazyColumn {
        items(list.size) { i -> row(this, i) }
    }
}

/** The search-mode toggle icon of the simplified-character page's top bar. */
internal fun FavoriteContent(state: MutableState<Boolean>) = JianhuaziIconContent(state as MutableState<Boolean?>)

// ---- Variant table page (YitiziActivity) under the names its content uses ----------------------

/** The detail shown in the sheet: Unit for none, else the selected entry or its Kangxi model. */
val BaseHanziViewModel.detailModel: MutableState<Any> get() = selectedItem

/** Search mode of the page (the search bar replaces the title while it is on). */
val BaseHanziViewModel.filterKeyword: MutableState<Boolean> get() = isSearching

/** Messages of the page. */
val BaseHanziViewModel.headerState: widget.ConfirmDialogState get() = messageHost

/** The detail sheet is open while an entry is selected. */
val BaseHanziViewModel.showDetail: State<Boolean> get() = showBottomSheet

/** The result groups of the last search. */
val BaseHanziViewModel.results: MutableState<Map<String, Any?>> get() = resultState

fun com.galterel.shufa.ui.tool.YitiziActivity.getViewModel() = viewModel

/** The page body when no search results are shown: the whole variant table. */
@Composable
fun com.galterel.shufa.ui.tool.YitiziActivity.DefaultContent() = TableView()

/** The detail bottom sheet of a table page. */
@Composable
fun DetailSheet(viewModel: BaseViewModel, content: @Composable () -> Unit) = JianhuaziBottomSheet(viewModel, content)

// ---- Jizi page top bar and filter rows ----------------------------------------------------------

/** The jizi page's title row with its menu ([showInputView] is the menu's open state). */
@Composable
internal fun ScaffoldTopBarContent(
    context: Context,
    showInputView: MutableState<Boolean>,
    stateNN: MutableState<String>,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
) = JiziHeaderContent(showInputView, stateNN, coroutineScope, context)

/** One selectable row of a filter list: title, subtitle, and a check mark while selected. */
@Composable
internal fun ExpandableFilterItem(title: String, subtitle: String?, isSelected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        Text(title, fontSize = 15.sp, color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
        if (!subtitle.isNullOrEmpty() && subtitle != title) {
            Text(" ($subtitle)", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
        if (isSelected) {
            androidx.compose.material3.Icon(
                androidx.compose.material.icons.Icons.Default.Check,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

// ---- Compiled-form members of the table activities -------------------------------------------

fun BaseComposeActivity.activityContent(composer: Composer, changed: Int) = composeOn(composer, changed) { activityContent() }
fun com.galterel.shufa.ui.tool.YitiziActivity.renderPage(composer: Composer, changed: Int) = composeOn(composer, changed) { TableView() }

/** A simplified-character table entry in the detail sheet: the entry and its explanation, as HTML at [fontSize] sp. */
@Composable
internal fun ScreenContentLambda(item: SimplifiedChineseItem, fontSize: Int) {
    Text(app.resource.annotatedStringFromHtml(fontSize.sp, item.toString() + "<br/>" + item.explanation), fontSize = fontSize.sp)
}

/** Closes the loading dialog once the jizi search has finished. */
internal fun SearchResultLambda(viewModel: com.galterel.shufa.ui.tool.JiziViewModel): (Boolean) -> Unit =
    { viewModel.loadingState.visible.value = false }

/** A text label drawn at ([offsetX], [offsetY]) dp. */
@Composable
internal fun TextLabel(str: Any, index: Int, offsetX: Float, offsetY: Float, lineH: Long) {
    Text(str.toString(), modifier = Modifier.padding(start = offsetX.dp, top = offsetY.dp))
}

/** Runs ShowConvertedToastCoroutine's body: shows the converted text and stores it. */
suspend fun ShowConvertedToastCoroutine(text: String, context: Context, textState: MutableState<String>) {
    ShowConvertedToastCoroutine(text, context, textState, null).invokeSuspend(Unit)
}

/** Runs ErrorRetryToastJob's body: the "try again" toast. */
suspend fun ErrorRetryToastJob(context: Context) {
    ErrorRetryToastJob(context, null).invokeSuspend(Unit)
}

/** Coloured text for a TextView: [text] in [color]. */
fun appcontext.AppContextHolder.coloredText(color: Int, text: String): CharSequence =
    android.text.SpannableString(text).apply {
        setSpan(android.text.style.ForegroundColorSpan(color), 0, text.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/** The jianhuazi tab bar's indicator under the tab this state selects. */
@Composable
fun androidx.compose.runtime.MutableIntState.TabRowDefaultsIndicatorSize(tabPositions: List<app.view.compose.TabPosition2>) =
    TabIndicatorContent(tabPositions, this)

// ---- Jizi candidate panel scrolling -----------------------------------------------------------

/** Scrolls the candidate list to the first candidate of group [index]; [target]'s value is the character's page. */
internal suspend fun ResetFilterCoroutine(
    index: Int,
    listState: androidx.compose.foundation.lazy.LazyListState,
    target: State<*>,
    count: androidx.compose.runtime.MutableIntState,
) = ScrollToCharGroup(index, listState, target as State<JiziPageItems>, count)

/** Scrolls [listState] to the selected candidate. */
internal fun ScrollLazyListAction(
    listState: androidx.compose.foundation.lazy.LazyListState,
    selectedIndex: androidx.compose.runtime.MutableIntState,
    unused: Any?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { listState.scrollToItem(selectedIndex.intValue) }

/** A length in dp (as a plain float) in pixels. */
fun androidx.compose.ui.unit.Density.toPx(dp: Float): Float = dp * density

// ---- Jizi author sheet --------------------------------------------------------------------------

/** Closes the author sheet (see JiziSheetAction). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal fun CloseClickHandler(
    scope: kotlinx.coroutines.CoroutineScope,
    sheetState: androidx.compose.material3.SheetState,
    activity: com.galterel.shufa.ui.tool.JiziActivity,
    mode: Int,
): () -> Unit = JiziSheetAction(mode, scope, sheetState, activity)

/** The author sheet's list: one group item and one sheet item per entry (see JiziHistoryListBuilder). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal fun AnimatedContentLambda(
    sheetState: androidx.compose.material3.SheetState,
    activity: com.galterel.shufa.ui.tool.JiziActivity,
    entries: Map<*, *>,
    meanings: Map<*, *>,
    scope: kotlinx.coroutines.CoroutineScope,
): androidx.compose.foundation.lazy.LazyListScope.() -> Unit {
    val builder = JiziHistoryListBuilder(sheetState, activity, entries, meanings, scope)
    return { with(builder) { invoke() } }
}

// ---- Puzzle settings dialog ----------------------------------------------------------------------

/** Tab row colours of the settings dialog. */
internal val tabContainerColor: androidx.compose.ui.graphics.Color
    @Composable get() = MaterialTheme.colorScheme.surfaceContainer
internal val tabContentColor: androidx.compose.ui.graphics.Color
    @Composable get() = MaterialTheme.colorScheme.onSurface

/** One page of the settings pager: the picker of the setting the selected tab shows. */
@Composable
internal fun androidx.compose.foundation.pager.PagerScope.SettingsPage(page: Int, selectedTab: androidx.compose.runtime.MutableIntState) =
    SettingsPagerContent(selectedTab)

/** The dictionary page's "more" menu: the error-report (勘误) entry opens the report sheet. */
@Composable
internal fun androidx.compose.foundation.layout.ColumnScope.MenuContent(
    viewModel: com.galterel.shufa.ui.tool.BaseDictViewModel,
    expanded: MutableState<Boolean>,
) {
    androidx.compose.material3.DropdownMenuItem(
        text = { Text(app.resource.UiHelper.localize("kanwu"), fontSize = 14.sp) },
        onClick = {
            expanded.value = false
            viewModel.isSearching.value = true
        },
    )
}

// ---- Jizi history list (JiziHistoryList) -------------------------------------------------------

/** One entry of the jizi history. */
typealias ShufaCollection = HistoryLog

/** A list item inflated from the layout [layoutRes] (the empty-list placeholder). */
fun androidx.compose.foundation.lazy.LazyListScope.AdapterItem(layoutRes: Int) {
    item {
        androidx.compose.ui.viewinterop.AndroidView(
            factory = { android.view.LayoutInflater.from(it).inflate(layoutRes, null, false) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** A list row of the layout [layoutRes], drawn by [content]. */
@Composable
fun androidx.compose.foundation.lazy.LazyItemScope.AdapterItem(layoutRes: Int, content: @Composable () -> Unit) = content()

/** One jizi history row for [item] (HistoryItemContent). */
@Composable
fun androidx.compose.foundation.lazy.LazyItemScope.JiziHistoryItem(item: HistoryLog, model: JiziPageViewModel, index: Int, context: Context) =
    HistoryItemContent(listOf(item), model, context)(this, 0)

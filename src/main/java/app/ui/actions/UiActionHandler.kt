/*
 * A single one-argument function object that packs many unrelated UI callbacks. The integer kind
 * picks the behavior, and first, second and third hold the captured values, whose types differ per
 * kind and are cast where they are used. The generic invoke(Any?) is the entry point: it casts its
 * argument and either handles the case inline or forwards it to a typed overload (onConfirm, the
 * String search, the LazyListScope builder or the Throwable handler). Kinds 2 and 8 return the
 * search Boolean and every other path returns Unit. The fields are fixed at construction, so each
 * kind must be given values of exactly the types its branch casts to, or a ClassCastException
 * follows.
 */
package app.ui.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.text.TextUtils
import android.util.Log
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import channels.ChannelMarkers
import channels.QueueChannel
import kotlin.jvm.internal.Intrinsics as Preconditions
import com.king.app.updater.service.DownloadService
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.JhzViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import com.galterel.shufa.ui.tool.JiziPageViewModel
import widget.ConfirmDialogState as DialogData
import widget.ComponentCategory as FilterType
import widget.ComposableContent as SearchFilter
import app.calligraphy.DailyLimiter as DailyCounter
import app.calligraphy.AppSettings as Prefs
import com.king.app.updater.core.Updater
import app.calligraphy.UsageLimit
import dialogs.updateStates
import grid.gridItems
import tables.radicalTable
import app.ui.home.CategoryStickyHeader
import home.FilterListItem
import home.GroupGridItem
import home.GroupHeader
import home.HomeDimens
import home.searchChars
import jizi.JiziGridItem
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.launch
import com.king.app.updater.logging.Logs
import com.king.app.updater.service.UpdateServiceConnection
import app.calligraphy.tools.LanrotiaSettings as CentroidSettings
import support.callUndeliveredCatching
import support.countChinese
import support.isChineseText
import tools.JiziPageItem
import tools.JiziSingletons
import tools.SectionHeader
import tools.SectionItems
import tools.SectionSingletons
import tools.scrollToIndex
import com.king.app.updater.update.UpdateOptions
import com.king.app.updater.util.Toasts

class UiActionHandler : Lambda<Any?>, (Any?) -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(context: Context, dialog: DialogData, onDone: () -> Unit) : super(1) {
        kind = 3
        first = context
        third = dialog
        second = onDone
    }

    /**
     * Stores the context in first, the slot that kinds 0, 3, 8 and 12 cast to Context. The caller
     * supplies the kind.
     */
    constructor(second: Any?, third: Any?, context: Context, kind: Int) : super(1) {
        this.kind = kind
        this.second = second
        this.third = third
        first = context
    }

    /**
     * General form, in which the values go to the fields in order with no reordering.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 0 ignores the dialog argument and dismisses the one captured in third. Every other kind
     * (reached here as kind 4) dismisses the argument itself.
     */
    fun onConfirm(dialog: DialogData) {
        when (kind) {
            0 -> {
                val context = first as Context
                val url = second as String
                // Builds an updater for the captured url. An empty url fails just below with
                // IllegalArgumentException, before any permission request or service start.
                val updater = Updater(context, url)
                val config = updater.config as UpdateOptions?
                if (config == null || TextUtils.isEmpty(config.url)) {
                    throw IllegalArgumentException("Url must not be empty.")
                }
                // Storage permissions are requested only when the Context is an Activity and a
                // download path is set. The request does not wait for the user's answer, so the
                // download below still starts.
                if (context is Activity && !TextUtils.isEmpty(config.path)) {
                    val readPermission = ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    )
                    val writePermission = ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                    // If either check returns anything other than 0, both permissions are
                    // requested together.
                    if (readPermission != 0 || writePermission != 0) {
                        ActivityCompat.requestPermissions(
                            context,
                            arrayOf(
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            ),
                            102
                        )
                    }
                }
                // Disabled notifications only log a warning, and the download still proceeds.
                if (config.showNotification && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    Log.w(Logs.tag(), "Notification permission is not enabled.")
                }
                val intent = Intent(context, DownloadService::class.java)
                // Fails with a NullPointerException if the updater has no application context.
                Preconditions.checkNotNull(updater.appContext)
                // Without a callback or HTTP manager the service is just started; otherwise it is bound.
                if (updater.callback == null && updater.httpManager == null) {
                    // The config travels as an intent extra only in the started-service path. In
                    // the bound path, the connection object is given the updater instead.
                    intent.putExtra("app_update_config", config)
                    context.startService(intent)
                } else {
                    updater.serviceConnection = UpdateServiceConnection(updater, 1)
                    // Binds through the application context, not the Activity passed in.
                    context.applicationContext.bindService(
                        intent,
                        updater.serviceConnection as ServiceConnection,
                        1
                    )
                }
                // The toast and the dismissal happen right after the service is started or bound,
                // before any download progress is known.
                Toasts.show(context, "\u540e\u53f0\u5f00\u59cb\u4e0b\u8f7d\u66f4\u65b0...")
                (third as DialogData).dismiss()
            }
            else -> {
                // The dialog is dismissed first. The two captured states are then updated on the
                // IO dispatcher without waiting, so the dialog closes before updateStates runs.
                dialog.dismiss()
                val scope = first as CoroutineScope
                val firstState = second as MutableState<*>
                val secondState = third as MutableState<*>
                scope.launch(Dispatchers.IO) { updateStates(firstState, secondState) }
            }
        }
    }

    /**
     * Returns whether the search was accepted. Kind 2 delegates to the lanrotia view model and
     * writes its result into the captured state. Any other kind (kind 8) runs the home search.
     */
    fun invoke(text: String): Boolean {
        when (kind) {
            2 -> {
                val viewModel = first as LanrotiaViewModel
                val focusManager = second as FocusManager
                val state = third as MutableState<Any?>
                return BaseLanrotiaViewModel.search(viewModel, focusManager, text) { state.value = it }
            }
            else -> {
                val model = second as HomeViewModel
                val manager = third as FocusManager
                val context = first as Context
                val filter = model.searchFilter
                val hasSelection = filter.hasSelection()
                val isChinese = isChineseText(text)
                val result: Boolean
                // Plain keyword search is used only when the text has no Chinese characters and no
                // filter is selected. For example, "abc" with no selection goes to
                // searchByKeyword, while a Chinese character or any selection takes the character
                // path.
                if (!isChinese && !hasSelection) {
                    result = model.searchByKeyword(text)
                } else {
                    val limit = UsageLimit.SearchZiCount
                    // The cap applies only to Chinese input and is measured by the number of
                    // Chinese characters. When it is reached, the limit message is shown and false
                    // is returned without searching.
                    if (isChinese && limit.reachTopMost(countChinese(text))) {
                        model.dialogData.show(context, limit.topMostConstraintMessage)
                        result = false
                    } else {
                        // Chinese text is searched as typed. Otherwise the query is built from the
                        // selected filters, and the typed text is only passed along as the last
                        // argument.
                        val keyword = if (isChinese) text else filter.buildQuery()
                        manager.clearFocus(true)
                        // The search is launched on the IO dispatcher in the view model's scope,
                        // so true means the search started, not that it finished.
                        model.viewModelScope.launch(Dispatchers.IO) {
                            searchChars(model, keyword, isChinese, text)
                        }
                        result = true
                    }
                }
                return result
            }
        }
    }

    /**
     * Dispatches on kind, casting p1 to the type that kind expects.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> onConfirm(p1 as DialogData)
            1 -> {
                val model = first as AllSingleViewModel
                model.loadState.value = second as List<LanrotiaSingle>
                model.currentSingle.value = third as LanrotiaSingle
                // Setting currentSingle above is what shows the single (SinglePreview).
            }
            2 -> return invoke(p1 as String)
            3 -> {
                // Switching on is counted against a per-day limit and refused once that limit is
                // reached. Switching off is always saved. In both cases onDone runs afterwards,
                // even when the limit blocked the change.
                val enabled = p1 as Boolean
                val context = first as Context
                val dialog = third as DialogData
                if (enabled) {
                    val limit = UsageLimit.CentroidMiCount
                    // The limit's toString() serves as the key for the daily counter.
                    val key = limit.toString()
                    if (DailyCounter.isLimitReached(key)) {
                        dialog.show(context, limit.topMostConstraintMessage)
                    } else {
                        // The count is raised before the setting is saved, so each accepted
                        // switch-on uses up one of the day's allowance.
                        DailyCounter.incrementTodayCount(key)
                        Prefs.putBoolean("singleCentroidMi", enabled)
                        CentroidSettings.singleCentroidMi.value = enabled
                    }
                } else {
                    Prefs.putBoolean("singleCentroidMi", enabled)
                    CentroidSettings.singleCentroidMi.value = enabled
                }
                (second as () -> Unit).invoke()
            }
            4 -> onConfirm(p1 as DialogData)
            // Kinds 5 and 6 build lazy list content, and the generic invoke returns Unit for them.
            5, 6 -> invoke(p1 as LazyListScope)
            7 -> {
                val log = p1 as HistoryLog
                val state = third as MutableState<String>
                // An extra of "false" marks a filter search: the query box is cleared, the filters
                // are restored, and the callback runs with an empty string. Otherwise the log text
                // is put back in the box and searched as it is.
                if (log.extra == "false") {
                    state.value = ""
                    val filter = (first as HomeViewModel).searchFilter
                    val text = log.text
                    // Restores filter selections from the "type" and comma-separated "values" groups of the log text.
                    for (match in searchLogPattern.findAll(text)) {
                        if (match.groups.size != 3) {
                            continue
                        }
                        val groups = match.groups
                        val typeGroup = groups[1]!!
                        val valuesGroup = groups[2]!!
                        // For example, a values group of "a,b" becomes [a, b], and an empty group
                        // gives a list holding one empty string.
                        val values = valuesGroup.value.split(',').toList()
                        // Every filter type that matches the type group gets the same values. The
                        // !! requires selections to have an entry for each such type.
                        for (filterType in FilterType.entries) {
                            if (filterType.isType(typeGroup.value)) {
                                filter.selections[filterType]!!.value = values
                            }
                        }
                    }
                    (second as (String) -> Any?).invoke("")
                } else {
                    state.value = log.text
                    (second as (String) -> Any?).invoke(log.text)
                }
            }
            8 -> return invoke(p1 as String)
            9 -> {
                // The position may arrive as any Number and is truncated to Int. Scrolling is
                // launched on the Main dispatcher in the captured scope.
                val index = (p1 as Number).toInt()
                val scope = first as CoroutineScope
                val listState = second as LazyListState
                val model = third as JhzViewModel
                scope.launch(Dispatchers.Main) { scrollToIndex(listState, model, index) }
            }
            10, 11, 12 -> invoke(p1 as LazyListScope)
            else -> invoke(p1 as Throwable)
        }
        return Unit
    }

    /**
     * Adds list content to scope for kinds 5, 6, 10, 11 and 12, where kind 12 takes the else
     * branch.
     */
    fun invoke(scope: LazyListScope) {
        when (kind) {
            5 -> {
                val groups = radicalTable
                val boxScope = first as BoxWithConstraintsScope
                val state = second as State<*>
                val filter = third as SearchFilter
                // Each radical group gets a sticky header item followed by a grid. Groups with
                // fewer than 2 items are aligned to the start.
                for ((groupKey, items) in groups) {
                    scope.item { CategoryStickyHeader(groupKey) }
                    scope.gridItems(
                        items = items,
                        itemWidth = HomeDimens.itemSize,
                        maxWidth = boxScope.maxWidth,
                        spacing = HomeDimens.itemSpacing,
                        rowSpacing = 15.dp,
                        alignStart = items.size < 2,
                        contentPadding = PaddingValues(top = 15.dp, bottom = 18.dp),
                    ) { item -> GroupGridItem(item, state, filter) }
                }
            }
            6 -> {
                val list = first as List<*>
                val filter = second as SearchFilter
                val state = third as State<*>
                // Adds one item per element and passes the index, so FilterListItem reads its own
                // element from the list.
                scope.items(list.size) { index -> FilterListItem(list, filter, state, index) }
            }
            10 -> {
                // A header and a footer wrap a 4-column grid whose last row is not stretched to
                // fill.
                scope.item(content = JiziSingletons.header)
                val chars = second as MutableState<List<Any?>>
                val boxScope = first as BoxWithConstraintsScope
                val activity = third as JiziActivity
                // Each cell gets its position through indexOf on the current list. Equal items
                // therefore all receive the index of the first one, and each lookup scans the
                // list.
                scope.gridItems(
                    items = chars.value,
                    itemWidth = JiziActivity.charSize,
                    maxWidth = boxScope.maxWidth,
                    spacing = JiziActivity.charSpacing,
                    columns = 4,
                    fillRow = false,
                ) { item -> JiziGridItem(activity, item, chars.value.indexOf(item)) }
                scope.item(content = JiziSingletons.footer)
            }
            11 -> {
                // Entries are copied to a list in the map's iteration order. Each entry adds a
                // header item and an items block, and one shared footer closes the list.
                val entries = (first as Map<*, *>).entries.toList()
                val model = second as BaseViewModel
                val list = third as List<*>
                entries.forEachIndexed { _, entry ->
                    scope.item { SectionHeader(entry, model) }
                    scope.item { SectionItems(entry, list, model) }
                }
                scope.item(content = SectionSingletons.footer)
            }
            else -> {
                // Adds one JiziPageItem per element of the list, addressed by index.
                val list = second as List<*>
                val model = third as JiziPageViewModel
                val context = first as Context
                scope.items(list.size) { index -> JiziPageItem(list, model, context, index) }
            }
        }
    }

    /**
     * Reached from invoke(Any?) for kind 13 and for any kind not listed there.
     */
    @OptIn(InternalCoroutinesApi::class)
    fun invoke(error: Throwable) {
        when (kind) {
            13 -> {
                if (first !== ChannelMarkers.CLOSED) {
                    val handler = (second as QueueChannel).onUndeliveredElement
                    Preconditions.checkNotNull(third)
                    throw NullPointerException()
                }
            }
            else -> {
                // Calls the captured undelivered-element callback with the element held in second.
                // A non-null result from callUndeliveredCatching is reported through
                // handleCoroutineException with the captured context rather than thrown here.
                val onUndelivered = first as (Any?) -> Unit
                val context = third as CoroutineContext
                val exception = callUndeliveredCatching(onUndelivered, second, null)
                if (exception != null) {
                    handleCoroutineException(context, exception)
                }
            }
        }
    }
}

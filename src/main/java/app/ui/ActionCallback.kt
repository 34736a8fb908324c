/*
 * Routes many small callbacks through one Function1 class: each instance fixes a kind number and a
 * receiver object, and invoke casts the call argument and the receiver to the types that kind
 * expects before acting. The kinds cover navigation options, screen and dialog handling, lazy list
 * building, back handling, history deletion, inspector info, string rendering and coroutine
 * resumption. Kinds 4 and 5 send the terminate broadcast that kinds 3 and 18 answer by finishing
 * their activity. Pairing a kind with the wrong argument or receiver fails with
 * ClassCastException, and an unknown kind throws IllegalArgumentException.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class) // stickyHeader (kinds 10, 12)
package app.ui

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.InspectorInfo
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.calligraphy.AppSettings
import app.calligraphy.HistoryRepository
import app.calligraphy.SearchState as VipData
import app.lanrotia.ui.ScreenLambda as CharListContent
import app.lanrotia.ui.ColorState
import app.lanrotia.ui.FullscreenState
import app.ui.dashboard.DashboardLambdas
import app.ui.dashboard.recommendItemContent
import app.ui.dashboard.VipListItem
import widget.ConfirmDialogState
import app.ui.tool.ComposeLambdas
import app.ui.tool.RecognizeResultItem
import app.ui.tool.StickyHeaderContent
import app.ui.tool.VariantHeaderRenderer
import app.view.compose.TabPosition2
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.data.HistoryLogDatabase
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.article.PdfActivity
import com.galterel.shufa.ui.lanrotia.AllSingleActivity
import com.galterel.shufa.ui.dashboard.AboutActivity
import com.galterel.shufa.ui.dashboard.HtmlActivity
import com.galterel.shufa.ui.dashboard.PrivacyActivity
import com.galterel.shufa.ui.dashboard.SettingsActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.dashboard.VipViewModel
import com.galterel.shufa.ui.tool.BaseDictViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import com.galterel.shufa.ui.tool.PuzzleActivity
import com.galterel.shufa.ui.tool.RecognizeViewModel
import com.galterel.shufa.ui.tool.VariantViewModel
import com.galterel.shufa.util.AppRecommendItem
import com.galterel.shufa.verify.PhoneVerifyActivity
import kotlinx.coroutines.launch

/**
 * Broadcast action that kinds 4 and 5 send and kinds 3 and 18 compare against, so all four must
 * use this same string.
 */
private const val TERMINATE_ACTION = "com.galterel.shufa.TERMINATE"

/**
 * The kind picks the branch in invoke and stays fixed for the object's life; the receiver is the
 * captured object that branch acts on, and the argument o is what the caller supplies on each
 * call.
 */
class ActionCallback(
    private val kind: Int,
    private val receiver: Any?
) : Function1<Any?, Any?> {

    /** The same callback with the arguments in (receiver, kind) order, as some callers pass them. */
    constructor(receiver: Any?, kind: Int) : this(kind, receiver)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = o as NavOptionsBuilder
                // Popping up to the graph's own id with saveState keeps the back stack of the tab
                // being left so it can be restored later.
                builder.popUpTo((receiver as NavController).graph.id) {
                    saveState = true
                }
                // Single top together with restoreState means reselecting a tab brings back its
                // saved stack instead of stacking a second copy of the destination.
                builder.launchSingleTop = true
                builder.restoreState = true
                return Unit
            }
            1 -> {
                val t3 = o as FullscreenState
                val activity = receiver as PdfActivity
                // Acts only when the requested mode differs by reference from the current one, so
                // repeating the same state object does nothing.
                if (t3 !== activity.screenMode) {
                    // The back callback is enabled exactly while bars are hidden, for example
                    // showBars false gives isEnabled true.
                    activity.backCallback.value.isEnabled = !t3.showBars
                    PdfActivity.applyScreenMode(activity, t3)
                }
                return Unit
            }
            2 -> {
                val num = (o as Number).toInt()
                val activity = receiver as AllSingleActivity
                activity.viewModel.currentIndex.intValue = num
                return Unit
            }
            3 -> {
                val s = o as String
                val activity = receiver as AboutActivity
                // onBroadcast (check action string)
                if (s == TERMINATE_ACTION) {
                    activity.finish()
                }
                return Unit
            }
            4, 5 -> {
                val d = o as ConfirmDialogState
                // Both branches revoke the privacy agreement, broadcast the terminate action so
                // listening screens close, and then finish their own activity.
                if (kind == 4) {
                    // HtmlActivity
                    d.dismiss()
                    AppSettings.agreePrivacyTerms = false
                    val activity = receiver as HtmlActivity
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent(TERMINATE_ACTION))
                    activity.finish()
                    return Unit
                } else {
                    // PrivacyActivity
                    d.dismiss()
                    AppSettings.agreePrivacyTerms = false
                    val activity = receiver as PrivacyActivity
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent(TERMINATE_ACTION))
                    activity.finish()
                    return Unit
                }
            }
            6 -> {
                val scope = o as LazyListScope
                val state = receiver as State<List<AppRecommendItem>?>
                // The header item is always added; when the state holds null, the list shows only
                // this header.
                scope.item(content = DashboardLambdas.recommendHeader)
                val list = state.value
                if (list != null) {
                    var index = 0
                    for (item in list) {
                        val idx = index
                        // idx is copied before incrementing so each item lambda captures its own
                        // position, 0 for the first item, 1 for the next.
                        index++
                        scope.item(content = recommendItemContent(item, idx, state))
                    }
                }
                return Unit
            }
            7 -> {
                (receiver as SettingsActivity).finish()
                return Unit
            }
            8 -> {
                val activity = receiver as UserActivity
                activity.deleteAccount()
                return Unit
            }
            9, 10 -> {
                val scope = o as LazyListScope
                if (kind == 9) {
                    // The items state must already hold a list here, since a null value throws.
                    val list = VipData.items.value!!
                    val vm = receiver as VipViewModel
                    scope.items(list.size) { index ->
                        VipListItem(list, vm, index)
                    }
                    return Unit
                } else {
                    // RecognizeResult
                    val vm = receiver as RecognizeViewModel
                    // Each character gets a sticky header followed by one item with its matches,
                    // and a single footer follows all groups.
                    for ((char, items) in vm.matchResults.value as Map<Char, List<Any>>) {
                        scope.stickyHeader { StickyHeaderContent(char, items)(this) }
                        scope.item { RecognizeResultItem(items).run { invoke() } }
                    }
                    scope.item(content = recognizeFooter)
                    return Unit
                }
            }
            11 -> {
                val s = o as String
                val vm = receiver as BaseDictViewModel
                vm.reset()
                // Resets the dictionary view model and returns true; the string argument is not
                // read.
                return true
            }
            12 -> {
                val scope = o as LazyListScope
                val vm = receiver as VariantViewModel
                val variants = vm.variants.value as HashMap<Char, List<*>>
                if (!variants.isEmpty()) {
                    for ((char, list) in variants) {
                        // A character with no stored expansion state gets a fresh false state,
                        // which is not written back to the map.
                        val state = (vm.expandedStates.value as HashMap<Char, MutableState<Boolean>>)[char]
                            ?: mutableStateOf(false)
                        // A header is only needed when there is more than one group or entry
                        if (variants.size > 1 || list.size > 1) {
                            scope.stickyHeader { VariantHeaderRenderer(char, list, state)(this) }
                        }
                        val content: @Composable LazyItemScope.() -> Unit =
                            if (!state.value) {
                                { CharListContent(list, 6)(this, androidx.compose.runtime.currentComposer, 0) }
                            } else {
                                variantCollapsed
                            }
                        scope.item(content = content)
                    }
                }
                return Unit
            }
            13 -> {
                val callback = o as OnBackPressedCallback
                val activity = receiver as JiziActivity
                activity.viewModel.handleBack()
                // The callback disables itself before asking the dispatcher again; while enabled
                // it would take that back press itself and loop instead of letting the default
                // back handling run.
                callback.isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
                return Unit
            }
            14, 15 -> {
                if (kind == 14) {
                    val log = receiver as HistoryLog
                    val repository = HistoryRepository
                    // Copies the current logs so the removal works on a new list, then assigns
                    // that list back after the database row is deleted.
                    val currentLogs = ArrayList(repository.logsFor(log.page).value)
                    if (currentLogs.contains(log)) {
                        currentLogs.remove(log)
                    }
                    (repository.database() as HistoryLogDatabase).historyDao().delete(log)
                    // Publishing a new list object rather than editing the old one lets observers
                    // of this value see the change.
                    repository.logsFor(log.page).value = currentLogs
                    return Unit
                } else {
                    // PuzzleActivity
                    (receiver as PuzzleActivity).createPermissionDialog()
                    return Unit
                }
            }
            16 -> {
                val c = o as Color
                val state = receiver as ColorState
                state.color.value = c
                return Unit
            }
            17 -> {
                val d = o as ConfirmDialogState
                d.dismiss()
                val dispatcher = receiver as OnBackPressedDispatcher?
                dispatcher?.onBackPressed()
                return Unit
            }
            18 -> {
                val s = o as String
                if (s == TERMINATE_ACTION) {
                    (receiver as PhoneVerifyActivity).finish()
                }
                return Unit
            }
            19 -> {
                val coords = o as LayoutCoordinates
                val state = receiver as MutableIntState
                state.intValue = coords.size.width
                return Unit
            }
            20 -> {
                // Clears all stored history logs of the view model's page
                val page = (receiver as BaseViewModel).getHistorySource()
                val dao = (HistoryRepository.database() as HistoryLogDatabase).historyDao()
                val s: String? = page.toString()
                val database = dao.database
                // Checks that no suspending transaction is active on this thread before the
                // blocking statement runs.
                database.assertNotSuspendingTransaction()
                // The statement comes from a shared pool and takes the page string as its only
                // parameter, bound at index 1.
                val statement = dao.clearStatement.acquire()
                if (s == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, s)
                }
                // The delete runs in a transaction; endTransaction and the statement release sit
                // in finally so the pooled statement is returned even when the update throws.
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    dao.clearStatement.release(statement)
                }
                // Clears the in-memory logs for the page after the rows are removed, so the screen
                // shows an empty history.
                HistoryRepository.logsFor(page).value = emptyList()
                return Unit
            }
            21 -> {
                // tabIndicatorOffset inspectable lambda
                val info = o as InspectorInfo
                val pos = receiver as TabPosition2
                // Fills the inspector entry shown by layout inspection tools, with the tab
                // position as its value.
                info.name = "tabIndicatorOffset"
                info.value = pos
                return Unit
            }
            22 -> {
                val collection = receiver as AbstractCollection<*>
                // Prints a placeholder when the collection contains itself, which keeps toString
                // from recursing without end.
                return if (o === collection) "(this Collection)" else o.toString()
            }
            23 -> {
                val entry = o as Map.Entry<*, *>
                // Applies the same self-reference placeholder to both the key and the value, for
                // example an entry whose value is the map prints as key=(this Map).
                return (if (entry.key === receiver) "(this Map)" else entry.key.toString()) + "=" + (if (entry.value === receiver) "(this Map)" else entry.value.toString())
            }
            24 -> {
                // Ignores the argument and returns the wrapped function's result.
                return (receiver as Function0<*>).invoke()
            }
            25 -> {
                val num = (o as Number).toInt()
                // Looks up the match group at the given index, which yields null when that group
                // took no part in the match.
                return (receiver as MatchGroupCollection)[num]
            }
            26 -> {
                (receiver as kotlinx.coroutines.CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
            27 -> {
                (receiver as kotlinx.coroutines.sync.Semaphore).release()
                return Unit
            }
            else -> throw IllegalArgumentException("ActionCallback: no action for kind $kind")
        }
    }
}

/*
 * Routes one callback class through many screens. The constructor's kind picks a branch, and
 * target and payload are cast to whatever that branch needs. The generic invoke receives the raw
 * event and handles a few kinds inline. It forwards the rest, by event type, to invoke(Int),
 * invoke(LazyListScope), onSingleSelected, onZiSelected or onActionConfirmed, each of which
 * switches on kind again. A kind must therefore be paired with matching target, payload and event
 * types, or a ClassCastException is thrown when the callback fires. All changed state lives in the
 * view models, activities and Compose states passed in, not in this class.
 */
package app.ui.compose2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.compose2.itemLambdaInstance as composableLambdaInstance
import androidx.lifecycle.lifecycleScope
import app.ui.compose2.AppFlags
import app.calligraphy.AppSettings
import app.calligraphy.Calligrapher as SelectableItem
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.data.JianhuaZi
import com.galterel.shufa.data.JianhuaziCollection
import com.galterel.shufa.data.JianhuaziTable
import com.galterel.shufa.model.AzureConfig
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity
import com.galterel.shufa.ui.dashboard.FeedbackActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.BaseDictViewModel
import com.galterel.shufa.ui.tool.BaseHanziViewModel
import com.galterel.shufa.ui.tool.JhzViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import com.galterel.shufa.ui.tool.YitiziActivity
import com.galterel.shufa.view.BasePermissionActivity
import app.ui.compose2.GroupHeaderContent
import app.ui.compose2.SectionItemsContent
import widget.ConfirmDialogState as DialogHandle
import app.ui.compose2.InputDialogState
import app.ui.compose2.InputMode
import app.ui.compose2.StructureCatalog
import app.ui.compose2.CollectionHeaderContent
import app.ui.compose2.IndexSelection
import app.ui.compose2.JhzCollectionContent
import app.ui.compose2.JhzComposables
import app.ui.compose2.JiziGlyph
import app.ui.compose2.KeyHeaderContent
import app.ui.compose2.ListScrollCoroutine
import app.ui.compose2.YitiziCollectionContent
import app.ui.compose2.YitiziComposables
import app.ui.compose2.YitiziScrollCoroutine
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.compose2.GroupedEntryContent
import app.ui.compose2.SingleNavigator
import app.ui.compose2.SelectableRowContent
import app.ui.compose2.SettingItemContent
import app.ui.compose2.ActionLambdaTargets as SettingsComposables
import app.ui.compose2.ListTitleContent
import app.ui.compose2.TextFormat
import util.openAppPage

/**
 * One callback type shared by many screens; [kind] selects the behaviour,
 * [target] and [payload] are the captured values.
 */
class ActionLambda(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : (Any?) -> Any? {
    /**
     * Every path ends by returning Unit, never a handler's value. Kinds not listed here, including
     * unknown values, fall to onActionConfirmed and so need a DialogHandle event.
     */
    override fun invoke(event: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 launches AnimatableSnapCoroutine on the target scope with the payload
                // Animatable and the event as a Float, so an Int 3 becomes 3.0f; a coroutine is
                // launched because this invoke is not suspending.
                val value = (event as Number).toFloat()
                (target as CoroutineScope).launch(
                    block = { AnimatableSnapCoroutine(
                        payload as Animatable<Float, AnimationVector1D>,
                        value
                    ) }
                )
            }
            // Kinds 1, 2, 7 and 27 and the fallback all reach onActionConfirmed, which picks the
            // dialog action by kind.
            1 -> onActionConfirmed(event as DialogHandle)
            2 -> onActionConfirmed(event as DialogHandle)
            3 -> onSingleSelected(event as LanrotiaSingle)
            // Index events are converted with toInt, so a Float 2.7 becomes 2, before invoke(Int)
            // handles them per kind.
            4, 5, 14, 19, 23, 26 -> invoke((event as Number).toInt())
            // Here the event is the scope of a lazy list's content block, and
            // invoke(LazyListScope) adds items to it.
            6, 8, 12, 18, 21, 25 -> invoke(event as LazyListScope)
            7 -> onActionConfirmed(event as DialogHandle)
            // The username is read from the payload state when the callback fires, not when it was
            // built, so later edits are included; the event itself is ignored.
            9 -> UserActivity.submitUsername(
                target as UserActivity,
                (payload as MutableState<String>).value
            )
            10 -> {
                // Kind 10 toggles the target item. It copies the list, adds or removes the item,
                // then assigns the new list, and that assignment is what notifies observers of the
                // state.
                val state = payload as MutableState<List<SelectableItem>>
                val updated = state.value.toMutableList()
                val fileItem = target as SelectableItem
                // contains and remove use equals, and remove drops only the first equal element:
                // with [A, B], target B gives [A] and target C gives [A, B, C].
                if (updated.contains(fileItem)) updated.remove(fileItem) else updated.add(fileItem)
                state.value = updated
            }
            // Kind 11 submits the fixed payload string in Structure mode; the event is ignored.
            11 -> (target as InputDialogState).submit(InputMode.Structure, payload as String)
            13 -> onSingleSelected(event as LanrotiaSingle)
            15 -> onSingleSelected(event as LanrotiaSingle)
            16 -> {
                // Kind 16 copies the chosen history entry's text into the query state, then resets
                // the dictionary view model.
                val value = (event as HistoryLog).text
                (payload as MutableState<String>).value = value
                (target as BaseDictViewModel).reset()
            }
            17, 20, 24 -> onZiSelected(event as JianhuaZi)
            22 -> {
                val state = event as AsyncImagePainter.State
                // Only Success counts. Other load states leave both the glyph flag and
                // allLoaded unchanged.
                if (state is AsyncImagePainter.State.Success) {
                    val activity = target as JiziActivity
                    val glyph = payload as JiziGlyph
                    // Mark this glyph as loaded, then publish whether every glyph is loaded
                    var allLoaded = true
                    glyph.isLoaded = true
                    val model = activity.getViewModel()
                    // The whole glyph list is scanned on each success. With three glyphs,
                    // allLoaded turns true only on the success that marks the last unloaded one.
                    for (item in model.glyphs.value) {
                        if (!item.isLoaded) {
                            allLoaded = false
                        }
                    }
                    model.allLoaded.value = allLoaded
                }
            }
            27 -> onActionConfirmed(event as DialogHandle)
            else -> onActionConfirmed(event as DialogHandle)
        }
        return Unit
    }

    /**
     * Handles index events; kind 26 and any other kind not listed reach the YitiziActivity branch.
     * Kinds 4, 5 and 14 record a position in a string-keyed cache, while the others scroll or
     * select.
     */
    fun invoke(index: Int) {
        when (kind) {
            4 -> {
                val model = target as AllSingleViewModel
                val section = payload as String
                // The key joins currentKey and section, so key "A" and section "3" give "A3". The
                // value is index + 1, plus one while the header shows: index 4 stores 6 when
                // AppFlags.headerHidden is false and 5 when it is true.
                model.sectionCounts["${model.currentKey.value}$section"] =
                    index + 1 + if (!AppFlags.headerHidden) 1 else 0
            }
            5 -> {
                val viewModel = target as LanrotiaViewModel
                // The section text comes from the entry key through TextFormat.asText, and
                // msg.value is the prefix; the value is index + 1 with no header adjustment.
                val section = TextFormat.asText((payload as Map.Entry<*, *>).key)
                viewModel.cache["${viewModel.msg.value}$section"] = index + 1
            }
            14 -> {
                val viewModel = target as HomeViewModel
                val section = (payload as Map.Entry<*, *>).key.toString()
                // The key also ends with currentFilter, so one section under two filters keeps two
                // separate values.
                viewModel.cache["${viewModel.currentKey.value}$section${viewModel.currentFilter.value}"] =
                    index + 1
            }
            19 -> {
                val scope = target as CoroutineScope
                // Kind 19 scrolls on the main dispatcher through ListScrollCoroutine, using the
                // payload list state and the index.
                scope.launch(
                    Dispatchers.Main,
                    block = ListScrollCoroutine(payload as LazyListState, index)
                )
            }
            23 -> {
                (target as MutableState<Int>).value = index
                IndexSelection.select(payload as IndexSelection, index)
            }
            else -> {
                // Launching in the activity's lifecycleScope cancels the scroll if that lifecycle
                // is destroyed.
                val activity = target as YitiziActivity
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = YitiziScrollCoroutine(payload as LazyListState, index)
                )
            }
        }
    }

    /**
     * The opt-in covers stickyHeader in kind 6, which Compose marks as experimental foundation
     * API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    fun invoke(scope: LazyListScope) {
        when (kind) {
            6 -> {
                val groups = target as LinkedHashMap<*, *>
                val activity = payload as LanrotiaSettingsActivity
                // Kind 6 walks the groups in the LinkedHashMap's insertion order and adds a sticky
                // header for each, followed by either one placeholder item or one item per
                // setting.
                groups.forEach { (groupKey, groupItems) ->
                    val list = groupItems as List<*>
                    val expandedState = activity.getViewModel().getItemSelectionState(groupKey)
                    scope.stickyHeader(
                        content = composableLambdaInstance(
                            -711283743,
                            true,
                            GroupHeaderContent(groupKey, list, expandedState, 4)
                        )
                    )
                    // When the group's state is true, only the collapsed placeholder follows the
                    // header, and return@forEach skips that group's settings. A group of 5
                    // settings therefore adds 2 items when true and 6 when false.
                    if (expandedState.value) {
                        scope.item(null, null, SettingsComposables.collapsedContent)
                        return@forEach
                    }
                    scope.items(
                        count = list.size,
                        itemContent = composableLambdaInstance(
                            1848962167,
                            true,
                            SettingItemContent(list, activity)
                        )
                    )
                }
            }
            8 -> {
                // Kind 8 adds one row per list element, and every row shares the payload
                // MutableState<String?>.
                val selectedItems = target as List<*>
                scope.items(
                    count = selectedItems.size,
                    itemContent = composableLambdaInstance(
                        -17892577,
                        true,
                        SelectableRowContent(selectedItems, payload as MutableState<String?>)
                    )
                )
            }
            12 -> {
                // StructureCatalog.groups is copied to a list in map iteration order, so each
                // item's content can look up its entry by position.
                val sections = StructureCatalog.groups.entries.toList()
                scope.items(
                    count = sections.size,
                    itemContent = composableLambdaInstance(
                        -931550463,
                        true,
                        GroupedEntryContent(sections, target as InputDialogState, payload as State<String>)
                    )
                )
            }
            18 -> {
                // Kind 18 adds a title item, then a header item and a content item per section, so
                // n sections give 1 + 2n items.
                val sections = target as Map<String, List<String>>
                scope.item(
                    content = composableLambdaInstance(377088399, true, ListTitleContent(sections, 7))
                )
                sections.forEach { (key, values) ->
                    scope.item(
                        null,
                        null,
                        composableLambdaInstance(-1095256739, true, KeyHeaderContent(1, key, values))
                    )
                    scope.item(
                        null,
                        null,
                        composableLambdaInstance(
                            -1095256739,
                            true,
                            SectionItemsContent(11, values, payload as JhzViewModel)
                        )
                    )
                }
            }
            21 -> {
                // Kind 21 follows the same pattern over alphabetCollections and appends a footer,
                // giving 2 + 2n items for n collections.
                val letters = target as JianhuaziTable
                scope.item(
                    content = composableLambdaInstance(
                        1113375605,
                        true,
                        ListTitleContent(letters, 8)
                    )
                )
                letters.alphabetCollections.forEach { collection ->
                    scope.item(
                        null,
                        null,
                        composableLambdaInstance(836373655, true, CollectionHeaderContent(collection, 0))
                    )
                    scope.item(
                        null,
                        null,
                        composableLambdaInstance(
                            -462565810,
                            true,
                            JhzCollectionContent(collection, payload as JhzViewModel)
                        )
                    )
                }
                scope.item(null, null, JhzComposables.footer)
            }
            else -> {
                // Kind 25, and any kind not listed, builds title, header and content items plus a
                // footer over the collections, passing the payload activity to each content item.
                val collections = target as ArrayList<JianhuaziCollection>
                scope.item(
                    content = composableLambdaInstance(1432736669, true, ListTitleContent(collections, 10))
                )
                collections.forEach { collection ->
                    scope.item(
                        null,
                        null,
                        composableLambdaInstance(471678527, true, CollectionHeaderContent(collection, 1))
                    )
                    scope.item(
                        null,
                        null,
                        composableLambdaInstance(
                            -212024010,
                            true,
                            YitiziCollectionContent(collection, payload as YitiziActivity)
                        )
                    )
                }
                scope.item(null, null, YitiziComposables.footer)
            }
        }
    }

    /**
     * Either opens a screen for the chosen single together with the list it belongs to, or stores
     * both in a view model.
     */
    fun onSingleSelected(single: LanrotiaSingle) {
        when (kind) {
            // The loaded list is passed as the set to page through, so loadState.value must
            // already hold a List of LanrotiaSingle.
            3 -> SingleNavigator.openSingleActivity(
                target as Context,
                single,
                (payload as AllSingleViewModel).loadState.value as List<LanrotiaSingle>
            )
            // Kind 13 flattens every match list in strokeMatches into one list, in map iteration
            // order; the !! throws NullPointerException while strokeMatches holds null.
            13 -> {
                val home = payload as HomeViewModel
                val singles = arrayListOf<LanrotiaSingle>()
                (home.strokeMatches.value!!).values.forEach { matches ->
                    singles.addAll(matches.map { it })
                }
                SingleNavigator.openSingleActivity(target as Context, single, singles)
            }
            else -> {
                // The single and its list are stored before isProcessing turns true, so anything
                // reacting to the flag finds both already set.
                val home = target as HomeViewModel
                home.selectedSingle = single
                home.entries = payload as List<LanrotiaSingle>
                home.isProcessing.value = true
            }
        }
    }

    /**
     * Each branch shows the character captured in payload; the branches differ only in which view
     * model receives it.
     */
    fun onZiSelected(zi: JianhuaZi) {
        when (kind) {
            17 -> (target as BaseHanziViewModel).showJianhuaZi(payload as JianhuaZi)
            20 -> (target as JhzViewModel).showJianhuaZi(payload as JianhuaZi)
            else -> (target as YitiziActivity).getViewModel().showJianhuaZi(payload as JianhuaZi)
        }
    }

    /**
     * Kinds 1 and 27 and the fallback dismiss the event dialog, kind 2 dismisses the dialog held
     * in payload, and kind 7 dismisses nothing.
     */
    fun onActionConfirmed(dialog: DialogHandle) {
        when (kind) {
            1 -> {
                // Kind 1 opens the message URL with ACTION_VIEW only when it is non-empty. Any
                // exception from starting the activity, such as no app handling the URI, is
                // swallowed, and the dialog is dismissed in every case.
                if (!TextUtils.isEmpty((target as AzureConfig).messageUrl)) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse((target as AzureConfig).messageUrl))
                        (payload as Context).startActivity(intent)
                    } catch (ignored: Exception) {
                    }
                }
                dialog.dismiss()
            }
            // Kind 2 opens the app page for the fixed string through openAppPage.
            2 -> {
                (target as Context).openAppPage("com.example.shufa")
                (payload as DialogHandle).dismiss()
            }
            // Kind 7 sends the payload JSON object as the string toString produces.
            7 -> (target as FeedbackActivity).sendFeedback((payload as com.alibaba.fastjson2.JSONObject).toString())
            27 -> {
                // Kind 27 records the permission request first, then passes the payload and true
                // to the activity's onPermissionResult.
                AppSettings.permissionRequested = true
                (target as BasePermissionActivity).onPermissionResult(payload, true)
                dialog.dismiss()
            }
            else -> {
                (target as BasePermissionActivity).permissionLauncher.launch(payload as String)
                // The fallback starts the permission launcher with the payload string before
                // dismissing; the launcher's own callback delivers the result later.
                dialog.dismiss()
            }
        }
    }
}

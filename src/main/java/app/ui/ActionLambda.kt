/*
 * Runs UI actions that different screens share: one callable class whose constructor kind picks
 * the branch in perform, with target and arg cast to whatever that branch needs. Most branches
 * change Compose state, settings or shared selection lists, or start an activity. One branch reads
 * a single image row straight from the Room database on the calling thread. invoke returns the
 * list element for the selection kind. Every other kind returns Unit from perform.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.lanrotia.lambdas.OrderType
import app.lanrotia.ui.openWorkFromActivity
import app.lanrotia.ui.openWorkFromImage
import app.lanrotia.ui.openWorkIntro
import app.lanrotia.ui.readBooleanState
import app.calligraphy.AppSettings
import app.calligraphy.LanrotiaConverters as LanrotiaImageDaoImpl
import app.calligraphy.CalligraphyScript
import app.calligraphy.CalligraphyTextUtils
import app.calligraphy.CalligrapherRepository
import app.calligraphy.Calligrapher
import app.calligraphy.UsageLimit as SearchFilter
import app.calligraphy.WorkFilter
import app.locale.CoroutineBuilders
import app.locale.LocaleText
import app.locale.PaymentUtils
import app.resource.UiHelper
import appcontext.AppContextHolder
import app.ui.compose.BackPressHandler
import app.ui.compose.DrawerToggleAction
import app.ui.dashboard.ShufaSite
import app.ui.home.openAuthorPage
import app.ui.home.openSingleActivity
import app.ui.tool.CharSelectionState
import app.ui.tool.DictType
import com.galterel.shufa.SplashActivity
import com.galterel.shufa.data.LanrotiaDatabase
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.CollectionItem
import com.galterel.shufa.data.JianhuaZi
import com.galterel.shufa.data.SimplifiedChineseItem
import com.galterel.shufa.model.BaseDrawViewModel
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.model.ChineseVersion
import com.galterel.shufa.ui.article.PdfActivity
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity
import com.galterel.shufa.ui.dashboard.BrowseHistoryActivity
import com.galterel.shufa.ui.dashboard.CollectionActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.BaseDictViewModel
import com.galterel.shufa.ui.tool.BaseHanziViewModel
import com.galterel.shufa.ui.tool.DictActivity
import com.galterel.shufa.ui.tool.JhzViewModel
import com.galterel.shufa.ui.tool.JiziViewModel
import com.galterel.shufa.util.AppRecommendItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Actions shared by several screens, chosen by [kind]; kind 28 returns the selected item,
 * every other kind runs an action.
 */
class ActionLambda(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : () -> Any? {

    /**
     * For kind 28, an intValue of 2 returns the third CharSelectionState. An index outside the
     * list throws IndexOutOfBoundsException.
     */
    override fun invoke(): Any? {
        return if (kind == 28) {
            (target as List<CharSelectionState>)[(arg as MutableIntState).intValue]
        } else {
            // perform returns Unit, so every kind except 28 yields Unit to the caller.
            perform()
        }
    }

    /**
     * Each branch casts target and arg to the types it expects, so a kind paired with the wrong
     * objects throws ClassCastException.
     */
    private fun perform() {
        when (kind) {
            0 -> {
                // The consent is persisted first and the dialog state is set before any startup
                // work starts.
                AppSettings.agreePrivacyTerms = true
                (arg as MutableState<Boolean>).value = true
                val activity = target as SplashActivity
                // lifecycleScope ties the init work to the splash activity's lifecycle, and
                // Dispatchers.IO keeps it off the main thread.
                activity.lifecycleScope.launch(Dispatchers.IO, block = initBlock(activity))
            }
            1 -> {
                val scope = target as CoroutineScope
                // The drawer toggle is launched on the Main dispatcher of the caller's scope
                // rather than run inline.
                scope.launch(Dispatchers.Main, block = { DrawerToggleAction(arg as DrawerState) })
            }
            2 -> {
                val activity = target as PdfActivity
                val url = activity.article.url
                activity.startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    // Hands the article URL to any app that handles ACTION_VIEW, then sets the
                    // dialog state to false.
                    data = Uri.parse(url)
                })
                (arg as MutableState<Boolean>).value = false
            }
            3 -> {
                val vm = target as LanrotiaMainViewModel
                val font = arg as CalligraphyScript?
                vm.selectedFont.value = font
                // A null font is stored as an empty string, so clearing the selection still writes
                // the key.
                AppSettings.putString2(
                    "btFontSelected",
                    font?.toString() ?: ""
                )
                // The filter runs after selectedFont is set, so it sees the new font.
                vm.applyBigFontFilter()
            }
            4 -> {
                val vm = target as LanrotiaViewModel
                // Flips the current flag: if the state reads true, false is written both to the
                // view model and to OrderType.listView.
                val newValue = !readBooleanState(arg as MutableState<Boolean>)
                vm.isListView.value = newValue
                OrderType.listView = newValue
            }
            5 -> openWorkFromImage(target as Context, arg as LanrotiaImage)
            6 -> {
                val activity = target as SingleActivity
                activity.viewModel.clearItems()
                // Clears the drawn items, then flips the draw panel between visible and hidden.
                UiHelper.setVisible(activity.binding.drawPanel, activity.binding.drawPanel.visibility != View.VISIBLE)
                // The toast text is chosen from the panel visibility as read after the toggle
                // call.
                UiHelper.showCenterToast(
                    arg as Context,
                    1,
                    UiHelper.localize(if (activity.binding.drawPanel.visibility == View.VISIBLE) "handwriting_on" else "handwriting_off")
                )
            }
            7 -> {
                val single = target as LanrotiaSingle
                val activity = arg as SingleActivity
                // A single that passes isFree opens its work through the message host. Any other
                // single goes to WorkActivity, positioned by its image.
                if (CalligraphyTextUtils.isFree(single)) {
                    activity.viewModel.messageHost.openWork(
                        activity, CalligraphyTextUtils.getWorkOfSingle(single)
                    )
                } else {
                    val intent = Intent(activity, WorkActivity::class.java)
                    // Load the image the single belongs to, so the work opens at its page
                    val dao = (CalligrapherRepository.instance.database as LanrotiaDatabase)
                        .lanrotiaImageDao() as LanrotiaImageDaoImpl
                    // A one-argument query whose parameter is bound to the single's imageId.
                    val query = RoomSQLiteQuery.acquire("select * from LanrotiaImage where id = ?", 1)
                    query.bindLong(1, single.imageId.toLong())
                    val db: RoomDatabase = dao.db
                    // This is a blocking query, so it must not run inside a suspending
                    // transaction.
                    db.assertNotSuspendingTransaction()
                    val cursor: Cursor = query(db, query, false, null)
                    val image: LanrotiaImage?
                    try {
                        // All column indexes are resolved before reading, and a missing column
                        // throws here.
                        val idColumn = getColumnIndexOrThrow(cursor, "id")
                        val fileNameColumn = getColumnIndexOrThrow(cursor, "fileName")
                        val pathColumn = getColumnIndexOrThrow(cursor, "path")
                        val textColumn = getColumnIndexOrThrow(cursor, "text")
                        val indexColumn = getColumnIndexOrThrow(cursor, "index")
                        val workFolderColumn = getColumnIndexOrThrow(cursor, "workFolder")
                        val workIdColumn = getColumnIndexOrThrow(cursor, "workId")
                        val singleCountColumn = getColumnIndexOrThrow(cursor, "singleCount")
                        val textChtColumn = getColumnIndexOrThrow(cursor, "textCht")
                        // Only the first row is read. Nullable text columns are checked with
                        // isNull so that SQL NULL becomes Kotlin null.
                        image = if (cursor.moveToFirst()) {
                            LanrotiaImage(
                                cursor.getInt(idColumn),
                                if (cursor.isNull(fileNameColumn)) null else cursor.getString(fileNameColumn),
                                if (cursor.isNull(pathColumn)) null else cursor.getString(pathColumn),
                                if (cursor.isNull(textColumn)) null else cursor.getString(textColumn),
                                cursor.getInt(indexColumn),
                                if (cursor.isNull(workFolderColumn)) null else cursor.getString(workFolderColumn),
                                cursor.getInt(workIdColumn),
                                cursor.getInt(singleCountColumn),
                                if (cursor.isNull(textChtColumn)) null else cursor.getString(textChtColumn)
                            )
                        } else {
                            // With no matching image row, image stays null and the workIndex extra
                            // carries null.
                            null
                        }
                    } finally {
                        // The cursor and the pooled query are released in finally, even if a
                        // column lookup throws.
                        cursor.close()
                        query.release()
                    }
                    // WorkActivity receives the page index, the work id and the single id.
                    intent.putExtra("workIndex", image?.index)
                    intent.putExtra("workId", CalligraphyTextUtils.getWorkOfSingle(single).id)
                    intent.putExtra("singleId", single.id)
                    activity.startActivity(intent)
                }
            }
            8 -> {
                val vm = target as BaseDrawViewModel
                vm.clickHandler.invoke()
                // Every view model gets the click handler. The handwriting-off toast is skipped
                // only for WorkViewModel.
                if (vm !is WorkViewModel) {
                    UiHelper.showCenterToast(
                        arg as Context,
                        1,
                        UiHelper.localize("handwriting_off")
                    )
                }
            }
            9 -> {
                val activity = target as LanrotiaSettingsActivity
                // Sets the first two states of each entry to true, so every list in stateMap needs
                // at least two elements. Then the dialog state is cleared.
                activity.viewModel.stateMap.value.forEach { (_, value) ->
                    value[0].value = true
                    value[1].value = true
                }
                (arg as MutableState<Boolean>).value = false
            }
            10 -> openWorkFromActivity(target as BrowseHistoryActivity, arg as LanrotiaWork)
            11 -> {
                val item = target as CollectionItem
                val activity = arg as CollectionActivity
                // Dispatches on the collection type. If a conversion returns null, or the type is
                // none of the three, nothing opens.
                when (item.type) {
                    WorkFilter.Author -> item.toCalligrapher()?.let { openAuthorPage(activity, it) }
                    WorkFilter.Lanrotia -> item.toImage()?.let { openWorkFromImage(activity, it) }
                    // The related singles are computed from the single and passed along with it.
                    WorkFilter.Single -> item.toSingle()?.let { openSingleActivity(activity, it, CoroutineBuilders.relatedSingles(it)) }
                    else -> {}
                }
            }
            12 -> UiHelper.openAppMarket(target as Context, (arg as AppRecommendItem).pkg)
            13 -> {
                val version = target as ChineseVersion
                val selectedVersion = arg as MutableState<ChineseVersion>
                // Writes only when the version differs, so selecting the current version causes no
                // state update.
                if (version != selectedVersion.value) {
                    selectedVersion.value = version
                }
            }
            14 -> {
                val activity = target as UserActivity
                val userId = arg as String
                // Copies userId to the clipboard under the label user_id, then shows a
                // confirmation in one of two text variants.
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "user_id", userId
                    )
                )
                activity.showMessage(
                    LocaleText.pick(
                        "登录手机号已经复制到剪贴板！",
                        "登錄手機號已經複製到剪貼板！"
                    )
                )
            }
            15 -> UiHelper.openAppMarket(target as Context, (arg as ShufaSite).pkg)
            16 -> (target as HomeViewModel).selectFont(arg as CalligraphyScript)
            // Passes the current text of the state to the given callback.
            17 -> (target as (String) -> Unit).invoke((arg as MutableState<String>).value)
            18 -> openAuthorPage(target as Context, arg as Calligrapher)
            19 -> openWorkIntro(target as Context, arg as LanrotiaWork)
            20 -> {
                val context = target as Context
                val single = arg as LanrotiaSingle
                // Loads every single on the same image and finds the tapped one by id. If it is
                // not in that list, no screen opens.
                val related = CalligrapherRepository.instance.singlesOfImage(single.imageId)
                val now = related.find { it.id == single.id }
                now?.let { openSingleActivity(context, it, related) }
            }
            21 -> (target as HomeViewModel).messageHost.show(
                (arg as () -> Context).invoke(),
                SearchFilter.SearchFilterCount.topMostConstraintMessage
            )
            // Wraps the dispatcher in a BackPressHandler with 14 and hands it to the dict view
            // model.
            22 -> (target as BaseDictViewModel).runAction(BackPressHandler(arg as OnBackPressedDispatcher, 14))
            23 -> {
                (arg as MutableState<Boolean>).value = false
                val vm = target as BaseDictViewModel
                // Builds a correction query from a prefix, the history source name, a dash, the
                // search text and a newline. For example, search text X gives prefix + source +
                // "-X\n".
                vm.query.value = "${LocaleText.pick("[勘误]", "[勘誤]")}${vm.historySource.chinese}-${vm.searchText.value}\n"
                // Searching starts after the query is set and the dialog state is cleared.
                vm.isSearching.value = true
            }
            24 -> {
                val ctx = target as Context
                ctx.startActivity(Intent(ctx, DictActivity::class.java).apply {
                    // The extra key is the simple class name of DictType, and the value selects
                    // Kangxizidian.
                    putExtra(DictType::class.simpleName, DictType.Kangxizidian)
                    // The preset text passes through trimToString before it is sent to
                    // DictActivity.
                    putExtra("preset", app.locale.trimToString(arg as String))
                })
            }
            25 -> (target as BaseHanziViewModel).showSimplified(arg as SimplifiedChineseItem)
            26 -> (target as JhzViewModel).showSimplified(arg as SimplifiedChineseItem)
            // Kind 27 forwards the JianhuaZi to the given callback. Any kind not listed above, 28
            // included, reaches the author toggle below.
            27 -> (target as (JianhuaZi) -> Unit).invoke(arg as JianhuaZi)
            else -> {
                val vm = target as BaseViewModel
                // Toggle the author in the selected author list
                if (vm is JiziViewModel) {
                    // JiziViewModel keeps its own author filter in a state. Every other view model
                    // toggles the global AppContextHolder list.
                    val state = vm.filterAuthors
                    val author = arg as Calligrapher
                    // Works on a copy and assigns a new list, so the state receives a fresh list
                    // rather than an in-place change. For example, toggling B on [A, B] gives [A].
                    val authors = state.value.toMutableList()
                    if (!authors.contains(author)) {
                        authors.add(author)
                    } else {
                        authors.remove(author)
                    }
                    // The contains check means an author is never added twice.
                    state.value = authors
                } else {
                    val author = arg as Calligrapher
                    val authors = AppContextHolder.selectedAuthors.toMutableList()
                    if (authors.contains(author)) {
                        authors.remove(author)
                    } else {
                        authors.add(author)
                    }
                    // The list is reassigned as a whole, so readers of selectedAuthors see only
                    // the updated list.
                    AppContextHolder.selectedAuthors = authors
                }
            }
        }
    }
}

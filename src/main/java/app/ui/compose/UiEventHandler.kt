// Branches 17 and up are OkHttp's CertificatePinner lambdas, which read its internal certificateChainCleaner.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.compose

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope

import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.model.AppViewModel
import com.galterel.shufa.ui.article.MainArticleViewModel
import com.galterel.shufa.ui.article.PdfActivity
import com.galterel.shufa.ui.article.WebActivity
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.PuzzleViewModel
import com.galterel.shufa.util.Article

import java.security.cert.Certificate
import java.security.cert.X509Certificate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.calligraphy.tools.JiziItem as AnalyzeTarget
import app.lanrotia.ui.FullscreenState
import app.lanrotia.ui.SortOrder
import app.lanrotia.ui.ShapeMode
import app.lanrotia.ui.setFlag
import app.locale.LocaleText
import app.locale.AppUtils
import app.resource.UiHelper
import app.ui.home.AuthorSort
import app.ui.compose.UiEventTargets as SingleDialogs
import widget.ConfirmDialogState
import widget.GroupingMode
import app.ui.tool.PuzzleSetting
import app.ui.actions.UiActionHandler
import app.calligraphy.LoginState
import app.calligraphy.AppSettings
import app.ui.compose.UiEventTargets as SingleUtils
import app.lanrotia.lambdas.OrderType
import app.util.codec.JsonPathHelpers

class UiEventHandler(
    val item: Any?,
    val listener: Any?,
    val param: Any?,
    val id: Int,
) : () -> Unit {

    /**
     * Arguments are reordered: model becomes item, state becomes listener and context becomes
     * param. Branches that use this constructor must cast those fields in that order.
     */
    constructor(model: AppViewModel, context: Context, state: MutableState<*>, id: Int) : this(model, state, context, id)

    /**
     * Lets the handler act as a plain () -> Unit callback; the value of result() is dropped,
     * including the certificate lists from the last two branches.
     */
    override fun invoke() { result() }

    /**
     * The id picks one action, and each branch casts item, listener and param to the types it
     * expects, so a mismatched id and arguments throws ClassCastException. Any id other than 0 to
     * 17, including negative ones, falls into the else branch and is treated as an OkHttp
     * certificate request.
     */
    fun result(): Any { when (id) {
            0 -> {
                // Branch 0 expects an Article in listener and a Context in param.
                val article = listener as Article
                // remember which articles were opened
                val readArticles = MainArticleViewModel.readArticles
                // If the read-set value is null, the article is not recorded, but it still opens.
                val value = readArticles.value
                if (value != null && !value.contains(article)) {
                    // A new HashSet is assigned, and the existing set is never changed in place.
                    val set = HashSet(value)
                    set.add(article)
                    readArticles.value = set
                }
                val context = param as Context
                val intent: Intent
                // The PDF check runs first, so a URL ending in .pdf opens PdfActivity even if it
                // also contains "chinesepoem".
                if (article.url.endsWith(".pdf")) {
                    intent = Intent(context, PdfActivity::class.java)
                } else if (article.url.contains("chinesepoem")) {
                    intent = Intent(context, WebActivity::class.java)
                } else {
                    // All other URLs go to an external ACTION_VIEW handler. The early return skips
                    // the JSON extra and the second startActivity below.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(article.url)))
                    return Unit
                }
                // The receiving activity reads the article as JSON, under the key given by
                // Article's fully qualified class name.
                intent.putExtra(Article::class.qualifiedName, JsonPathHelpers.toJsonString(article))
                context.startActivity(intent)
            }
            1 -> {
                val activity = item as PdfActivity
                val fullscreenState = activity.viewModel.fullscreenMode
                // The !! throws if the observed fullscreen state is null. A state with
                // inFullscreen true requests ExitFullscreen; any other state requests Fullscreen.
                val current = (listener as State<FullscreenState?>).value!!
                fullscreenState.postValue(if (current.inFullscreen) FullscreenState.ExitFullscreen else FullscreenState.Fullscreen)
                (param as MutableState<Boolean>).value = false }
            // Groups the singles by the chosen ShapeMode, then closes the menu.
            2 -> { (item as AllSingleViewModel).groupSingles(listener as ShapeMode)
                (param as MutableState<Boolean>).value = false }
            3 -> {
                val model = item as LanrotiaMainViewModel
                val type = listener as SortOrder
                model.sortOrder.value = type
                // The sort order is saved under "btOrderType" as its toString() text, then the
                // list reloads with the new order.
                AppSettings.putString2("btOrderType", type.toString())
                model.reload()
                (param as MutableState<Boolean>).value = false }
            // Unlike most branches, the model is in listener, the query state is in item and the
            // FocusManager is in param. An empty completion callback is passed.
            4 -> { (listener as LanrotiaMainViewModel).submitSearch(param as FocusManager, (item as MutableState<String>).value, {}) }
            5 -> {
                val model = item as LanrotiaViewModel
                val type = listener as OrderType
                val orderType = model.orderType
                // orderType is set both before and after it is saved under the model's
                // orderTypeKey. refresh() then runs with the new order.
                orderType.value = type
                AppSettings.putString2(model.orderTypeKey, type.toString())
                orderType.value = type
                model.refresh()
                (param as MutableState<Boolean>).value = false }
            6 -> {
                val works = item as List<LanrotiaWork>
                val model: BaseLanrotiaViewModel = listener as LanrotiaViewModel
                // One work opens its intro for param. Any other count, including an empty list,
                // goes to chooseWork with the whole list.
                if (works.size == 1) {
                    model.onClickWorkIntro(param as LanrotiaWork)
                } else {
                    model.chooseWork(works)
                } }
            7 -> {
                val single = item as LanrotiaSingle
                // SingleUtils and SingleDialogs both alias UiEventTargets. An available single
                // opens in the activity's viewer; otherwise a dialog is shown for it.
                if (SingleUtils.isAvailable(single)) {
                    val activity = listener as SingleActivity
                    activity.viewModel.viewer.open(activity, SingleUtils.toImageSource(single))
                } else {
                    SingleDialogs.showSingle(param as Context, single)
                } }
            8 -> { (item as AnalyzeViewModel).analyze((listener as MutableState<AnalyzeTarget>).value, param as Context, true, null) }
            9 -> {
                val selecting = listener as MutableState<Boolean>
                val state = param as MutableState<Boolean>
                // The toggle runs only in selection mode or when the item is already selected.
                // Outside selection mode an unselected item stays unselected, while a selected one
                // can still be cleared.
                if (selecting.value || state.value) {
                    state.value = !state.value
                    (item as WorkActivity).updateSelection()
                } }
            10 -> {
                val context = item as WorkActivity
                val intent = Intent(context, SingleActivity::class.java)
                // The current int value is passed as "selectedImageId", and the menu closes after
                // the launch.
                intent.putExtra("selectedImageId", (listener as MutableIntState).intValue)
                context.startActivity(intent)
                (param as MutableState<Boolean>).value = false
            }
            11 -> {
                val fullscreenState = (item as WorkViewModel).fullscreenMode
                val current = (listener as State<FullscreenState?>).value!!
                fullscreenState.postValue(if (current.inFullscreen) FullscreenState.ExitFullscreen else FullscreenState.Fullscreen)
                // Same fullscreen toggle as branch 1, but for a WorkViewModel; the flag is cleared
                // through setFlag.
                setFlag(param as MutableState<Boolean>, false) }
            12 -> {
                val dialogState = item as MutableState<ConfirmDialogState>
                val scope = listener as CoroutineScope
                val showMenu = param as MutableState<Boolean>
                // Shows a confirmation built from a locale-specific message and localized button
                // labels. Confirming runs UiActionHandler with id 4, using the same scope, menu
                // flag and dialog state.
                dialogState.value.show(
                    LocaleText.pick(
                        "\u662f\u5426\u6e05\u7406\u6240\u6709\u56fe\u7247\u7f13\u5b58\uff0c\u5305\u62ec\u7891\u5e16\u56fe\u7247\uff1f",
                        "\u662f\u5426\u6e05\u7406\u6240\u6709\u5716\u7247\u7de9\u5b58\uff0c\u5305\u62ec\u7891\u5e16\u5716\u7247\uff1f"
                    ),
                    UiHelper.localize("clear_cache"),
                    UiHelper.localize("cancel"),
                    "\u6e05\u7406",
                    onOk = UiActionHandler(scope, showMenu, dialogState, 4),
                ) }
            13 -> {
                // The chosen sort is stored in state, the menu closes, and the sort is saved under
                // "authorSortType".
                val sort = item as AuthorSort
                (listener as MutableState<AuthorSort>).value = sort
                (param as MutableState<Boolean>).value = false
                AppSettings.putString2("authorSortType", sort.toString())
            }
            14 -> {
                (item as MutableState<Boolean>).value = false
                val model = listener as HomeViewModel
                val newOrder = param as GroupingMode
                // The mode is saved under "homeSortType" only when it differs from
                // dictionaryState. Filtering then runs on the IO dispatcher in the model's
                // viewModelScope.
                if (newOrder != model.dictionaryState.value) {
                    AppSettings.putString2("homeSortType", newOrder.toString())
                    model.viewModelScope.launch(Dispatchers.IO) {
                        model.filterDicts(newOrder)
                    }
                } }
            15 -> {
                // Non-VIP users only get a localized message and the mode is left as it is.
                if (!LoginState.isVip()) {
                    (item as PuzzleViewModel).messageState.show(
                        param as Context,
                        LocaleText.pick(
                            "\u73b0\u4ee3\u6392\u7248\u4ec5\u9650VIP\u53ef\u7528",
                            "\u73fe\u4ee3\u6392\u7248\u50c5\u9650VIP\u53ef\u7528"
                        )
                    )
                } else {
                    val jinMode = listener as MutableState<Boolean>
                    // Flips the flag as read through AppUtils.getBooleanValue. It then saves the
                    // new value read the same way, so the stored and shown values match.
                    jinMode.value = !AppUtils.getBooleanValue(jinMode)
                    PuzzleSetting.save(PuzzleSetting.JinMode, AppUtils.getBooleanValue(jinMode))
                }
            }
            16 -> {
                // The bitmap is handed on only when the flag in item is true and the bitmap is
                // non-null; otherwise nothing happens.
                if ((item as MutableState<Boolean>).value) {
                    val bitmap = (listener as MutableState<Bitmap?>).value
                    if (bitmap != null) {
                        (param as PuzzleViewModel).onBitmapReady(bitmap)
                    }
                }
            }
            17 -> {
                // clean the peer chain when a cleaner is set, then expose it as X.509 certificates
                val chain = listener as List<Certificate>
                // With no certificateChainCleaner set, the chain passes through unchanged. Every entry must be an
                // X509Certificate or the map throws.
                val certificates = (item as okhttp3.CertificatePinner).certificateChainCleaner?.clean(chain, param as String) ?: chain
                // The list is returned directly, as the function's Any result, instead of falling
                // through to Unit.
                return certificates.map { it as X509Certificate }
            }
            else -> {
                // Unlike branch 17, this path requires certificateChainCleaner and throws when it is null.
                val cleaner = (item as okhttp3.CertificatePinner).certificateChainCleaner!!
                // Uses the peer certificates from the handshake, with the host of the address URL
                // as the hostname for cleaning.
                val chain = (listener as okhttp3.Handshake).peerCertificates
                return cleaner.clean(chain, (param as okhttp3.Address).url.host)
            }
        }
        // Reached by branches 0 to 16 when they finish without an early return, so all of them
        // yield Unit.
        return Unit
    }
}

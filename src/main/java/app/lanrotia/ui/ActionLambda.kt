/*
 * Packs the click handlers of several screens into one callable object. A constructor stores an
 * integer code and up to four untyped references, and invoke switches on the code and casts those
 * references back to the types that branch expects. A branch may write Compose state directly,
 * open another screen, show a message, or launch a task on the IO or Main dispatcher with a stored
 * scope. The casts are unchecked, so the constructor used and its argument order must match what
 * the chosen branch reads, or invoke can throw ClassCastException at click time.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.lanrotia.ui

import android.content.Context
import android.text.TextUtils
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.model.BaseDrawViewModel
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import com.galterel.shufa.ui.tool.JiziPageViewModel
import com.galterel.shufa.verify.FindbackViewModel
import com.galterel.shufa.verify.PhoneViewModel
import app.calligraphy.tools.JiziItem as AnalyzeOption
import app.analyze.FilterParams
import app.calligraphy.tools.FontStyle2 as ImageFilter
import app.calligraphy.Calligrapher
import app.calligraphy.CalligraphyScript
import app.calligraphy.CalligraphyTextUtils
import app.calligraphy.GridMode
import app.calligraphy.UsageLimit
import app.jizi.openJiziActivity
import app.resource.UiHelper
import app.single.openSingleActivity
import app.single.openSingleAnalyze
import app.single.readFlag
import app.ui.compose.StateSetterAction
import app.util.characterCount
import app.locale.LocaleText.pick as localizedText
import app.verify.FindbackCoroutine
import app.verify.PhoneCheckCoroutine
import app.verify.code
import app.verify.isRequesting
import app.verify.showFindbackMessage
import app.verify.showPhoneError
import app.verify.showPhoneProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Click actions of several screens; [type] selects which one runs.
class ActionLambda : Function0<Unit> {
    /**
     * Codes 0 to 11 each have their own branch. Any other value, including the 12 set by the phone
     * constructor, runs the SMS-code branch at the end of invoke.
     */
    @JvmField val type: Int
    /**
     * The four reference fields have no fixed meaning. Each branch decides what owner, extra,
     * state and subject hold, and the constructors fill them in different orders.
     */
    @JvmField val owner: Any?
    @JvmField val extra: Any?
    @JvmField val state: Any?
    @JvmField val subject: Any?

    constructor(context: Context, text: String, scriptState: MutableState<*>, infoState: MutableState<*>) {
        // Code 1 is fixed here; its branch reads both states' values only when clicked, not at
        // construction.
        type = 1
        owner = context
        extra = text
        state = scriptState
        subject = infoState
    }

    /**
     * Code 12 is fixed here. requestingState goes into state because the final branch checks it
     * with isRequesting and ignores the click when that returns true, without even clearing focus.
     */
    constructor(manager: FocusManager, requestingState: MutableState<*>, model: PhoneViewModel, scope: CoroutineScope) {
        type = 12
        owner = manager
        state = requestingState
        subject = model
        extra = scope
    }

    /**
     * In this form the value goes to subject and secondState to extra; the last constructor maps
     * its arguments differently.
     */
    constructor(model: BaseViewModel, value: Any?, firstState: MutableState<*>, secondState: MutableState<*>, type: Int) {
        this.type = type
        owner = model
        subject = value
        state = firstState
        extra = secondState
    }

    /**
     * Generic form: first goes to owner, second to subject, third to extra and fourth to state.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, type: Int) {
        this.type = type
        owner = first
        subject = second
        extra = third
        state = fourth
    }

    override fun invoke() {
        when (type) {
            0 -> {
                val viewModel = owner as AllSingleViewModel
                // The task is only launched here. The flag in state is set to false right after
                // the launch returns, without waiting for the task to run.
                viewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = AllSingleScrollTask(subject as LazyListState, viewModel, extra as String)
                )
                (state as MutableState<Boolean>).value = false
            }

            1 -> {
                // The infoState value is cast to a nullable Calligrapher, so an empty selection
                // passes null.
                openSingleActivity(
                    owner as Context,
                    extra as String,
                    (state as MutableState<*>).value as CalligraphyScript,
                    (subject as MutableState<*>).value as Calligrapher?
                )
            }

            // Runs AuthorLoadCoroutine on IO, which fetches first and then switches back to Main.
            2 -> {
                (owner as CoroutineScope).launch(
                    Dispatchers.IO,
                    block = AuthorLoadCoroutine(subject as Context, extra as Calligrapher, state as MutableState<*>)
                )
            }

            3 -> {
                // The search gets the query text as it stands at click time.
                BaseLanrotiaViewModel.submitSearch(
                    owner as LanrotiaViewModel,
                    subject as FocusManager,
                    (state as MutableState<String>).value,
                    StateSetterAction(20, extra as MutableState<Any?>)
                )
            }

            4 -> {
                val item = owner as AnalyzeOption
                // The parameter is read before applyFilter, and only for options that take one;
                // otherwise null is passed.
                val param = if (item.hasParam()) (state as MutableIntState).intValue else null
                val viewModel = subject as AnalyzeViewModel
                // When applyFilter returns false nothing below runs, so the selection and the
                // cached parameters stay as they were.
                if (viewModel.applyFilter(item, extra as Context, false, param)) {
                    val current = viewModel.selectedFilter
                    val oldItem = current.value
                    // Remember the parameter of the option that is being left
                    if (oldItem.hasParam()) {
                        viewModel.analysisCache[oldItem] = viewModel.filterIndex.intValue
                    }
                    if (item.hasParam()) {
                        val cached = viewModel.analysisCache[item]
                        // Example: leaving Binary at index 7 stores 7 under Binary, and coming
                        // back later restores 7. An option never visited starts at its
                        // defaultValue.
                        viewModel.filterIndex.intValue = cached as Int? ?: item.defaultValue
                        // Only Binary, Canny and Sharpen have preset FilterParams; any other
                        // option with a parameter sets lastSelection to null.
                        viewModel.lastSelection.value = when (item) {
                            ImageFilter.Binary -> FilterParams.binary
                            ImageFilter.Canny -> FilterParams.canny
                            ImageFilter.Sharpen -> FilterParams.sharpen
                            else -> null
                        }
                    }
                    // selectedFilter is written last because oldItem had to be read from it before
                    // this write for the cache step.
                    current.value = item
                }
            }

            // Runs WorkActivityTask on IO with the activity and both states.
            5 -> {
                (owner as CoroutineScope).launch(
                    Dispatchers.IO,
                    block = WorkActivityTask(subject as WorkActivity, extra as MutableIntState, state as MutableState<*>)
                )
            }

            6 -> {
                (owner as HomeViewModel).selectFont((subject as Map.Entry<*, *>).key as CalligraphyScript)
                val toggled = extra as MutableState<Boolean>
                // Flips the flag in extra using its current value from readFlag. Then the flag in
                // state is set to false.
                toggled.value = !readFlag(toggled)
                (state as MutableState<Boolean>).value = false
            }

            7 -> {
                // Takes the work on the pager's current page, so currentPage must be a valid index
                // into the list.
                val work = (owner as List<LanrotiaSingle>)[(subject as PagerState).currentPage]
                // When isFree returns true, a notice built by vipNotice is shown instead of
                // opening the analysis screen.
                if (CalligraphyTextUtils.isFree(work)) {
                    (extra as BaseDrawViewModel).messageHost.show(state as Context, CalligraphyTextUtils.vipNotice(CalligraphyTextUtils.getWorkOfSingle(work)))
                } else openSingleAnalyze(state as Context, work)
            }

            8 -> {
                val mode = owner as GridMode
                // A locked mode only shows the usage-limit message and leaves the current mode
                // unchanged.
                if (isVipLocked(mode)) {
                    (subject as BaseDrawViewModel).messageHost.show(
                        extra as Context,
                        UsageLimit.CentroidAnalyze.topMostConstraintMessage
                    )
                } else {
                    // Usage is counted only for VIP modes, and before the mode is applied.
                    if (mode.isVipProperty) UsageLimit.CentroidAnalyze.increaseUsage()
                    (state as MutableState<Any?>).value = mode
                    UiHelper.showCenterToast(extra as Context, 1, mode.chinese)
                }
            }

            9 -> {
                val scope = extra as CoroutineScope
                val sheetState = state as SheetState
                val activity = owner as JiziActivity
                // Hides the picker sheet before the chosen author is written.
                JiziActivity.hideSheet(scope, sheetState, activity)
                val model = activity.viewModel
                val author = subject as Calligrapher
                val index = activity.viewModel.selectedIndex.intValue
                val authorsState = model.selectedAuthors
                val current = authorsState.value
                // A fresh list is built, so the state gets a new value rather than a mutated one.
                // Example: current [A, B, C] with index 1 gives [A, author, C]. Current [A] with
                // index 3 gives [A, author], so a slot past the end is appended, not padded.
                val list = ArrayList<Calligrapher>()
                // Replace the author at the selected slot, or append it when the slot is not filled yet
                if (current.size > index) {
                    for (i in 0 until current.size) {
                        if (i == index) {
                            list.add(author)
                        } else {
                            list.add(current[i])
                        }
                    }
                } else {
                    list.addAll(current)
                    list.add(author)
                }
                authorsState.value = list
            }

            10 -> {
                (owner as FocusManager).clearFocus(true)
                val item = UsageLimit.JiziZiCount
                val input = state as MutableState<String>
                val model = subject as JiziPageViewModel
                // The character count of the raw input is checked against the JiziZiCount limit;
                // over the limit, only a message is shown.
                if (item.reachTopMost(characterCount(input.value))) {
                    model.messageHost.show(extra as Context, item.topMostConstraintMessage)
                } else {
                    // historyState holds a LiveData whose current list can be null before anything
                    // has loaded; in that case the history lookup is skipped.
                    val cached = (model.historyState.value as androidx.lifecycle.LiveData<List<com.galterel.shufa.data.HistoryLog>>).value
                    if (cached != null) {
                        val context = extra as Context
                        for (log in cached) {
                            // Matching ignores leading and trailing whitespace on both sides. The
                            // first match opens the screen with the log id instead of the text,
                            // and return ends invoke.
                            if (input.value.trim() == log.text.trim()) {
                                openJiziActivity(context, log.id.toString())
                                return
                            }
                        }
                    }
                    // Without a history match, the text is opened only when validateText accepts
                    // it.
                    if (model.validateText(input.value)) {
                        openJiziActivity(extra as Context, input.value)
                    }
                }
            }

            11 -> {
                (owner as FocusManager).clearFocus(true)
                val model = subject as FindbackViewModel
                val scope = extra as CoroutineScope
                val dispatcher = state as OnBackPressedDispatcher
                val password = model.phone.value
                val confirmed = model.code.value
                val messageCn: String
                val messageTw: String
                when {
                    // The checks run in order: length under 6 first, then equality of the phone
                    // and code values. For example, "12345" fails on length even when both values
                    // match.
                    password.length < 6 -> {
                        messageCn = "密码不少于6位"
                        messageTw = "密碼不少於6位"
                    }

                    password == confirmed -> {
                        // On a match, the coroutine is launched on IO and return skips the message
                        // below.
                        scope.launch(Dispatchers.IO, block = { FindbackCoroutine(model, password, dispatcher) })
                        return
                    }

                    else -> {
                        messageCn = "两次密码不相等"
                        messageTw = "兩次密碼不相等"
                    }
                }
                // localizedText picks between the simplified and traditional form of the message.
                showFindbackMessage(model, localizedText(messageCn, messageTw))
            }

            else -> if (!isRequesting(state as MutableState<*>)) {
                (owner as FocusManager).clearFocus(true)
                val model = subject as PhoneViewModel
                val scope = extra as CoroutineScope
                val phoneText = model.phoneState.value
                when {
                    // The agreement flag is checked before the phone text, so when both fail only
                    // the privacy error is shown.
                    !model.autoLoginEnabled.value -> {
                        showPhoneError(model, UiHelper.localize("agree_privacy_first"))
                    }

                    TextUtils.isEmpty(phoneText) -> {
                        model.store.show(UiHelper.localize("input_phone_number"))
                    }

                    else -> {
                        // Progress is shown before the IO launch, which uses the phone text read
                        // at click time.
                        showPhoneProgress(model, UiHelper.localize("requesting_sms_code"))
                        scope.launch(Dispatchers.IO, block = { PhoneCheckCoroutine(phoneText, model) })
                    }
                }
            }
        }
    }
}

/*
 * Runs one click action chosen by kind, casting receiver and argument to the types that action
 * expects, so both must match the kind they were built with. Kinds 1 and 5 write receiver into the
 * state held by argument, kind 2 passes argument to a callback, kind 4 opens FindbackActivity, and
 * any other kind hands argument to a history-log callback.
 */
package app.ui.tool

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.calligraphy.AccountType
import app.calligraphy.AppSettings
import app.calligraphy.CalligraphyScript
import app.ui.tool.PuzzleLayout as LayoutMode
import appcontext.AppContextHolder
import app.util2.joinWithComma
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.tool.JiziPageViewModel
import com.galterel.shufa.ui.tool.JiziViewModel
import com.galterel.shufa.verify.FindbackActivity
import com.galterel.shufa.verify.PhoneViewModel

// Click handler; kind selects which of the captured actions runs.
class ClickActionLambda(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { val vm = receiver as BaseViewModel; if (vm is JiziViewModel) {
                    val state = vm.filterFonts; val list = state.value as List<CalligraphyScript>; val font = argument as CalligraphyScript
                    val updated = list.toMutableList()
                    // Toggle: a font already in the list is removed, otherwise appended at the
                    // end, and a new list is assigned so the state sees a change.
                    if (!updated.contains(font)) updated.add(font) else updated.remove(font)
                    state.value = updated
                } else {
                    val state = JiziPageViewModel.defaultOne; val fontsList = AppContextHolder.filterFonts; val font = argument as CalligraphyScript
                    val updatedList = fontsList.toMutableList()
                    if (updatedList.contains(font)) updatedList.remove(font) else updatedList.add(font)
                    // Outside a JiziViewModel, the toggled list is saved comma-joined under
                    // jiziFilterFonts before defaultOne is updated.
                    AppSettings.putString2("jiziFilterFonts", joinWithComma(updatedList))
                    JiziPageViewModel.defaultOne.value = updatedList
                } }
            1 -> { val ps = argument as MutableState<LayoutMode>; ps.value = receiver as LayoutMode }
            2 -> { val fn = receiver as (Any?) -> Unit; fn.invoke(argument) }
            // The PhoneViewModel's pending code is passed to the new activity under the key
            // AccountType.Phone.toString().
            4 -> { val ctx = receiver as Context; val i = Intent(ctx, FindbackActivity::class.java); val vm = argument as PhoneViewModel; i.putExtra(AccountType.Phone.toString(), vm.pendingCodeState.value as String); ctx.startActivity(i) }
            5 -> { val ps = argument as MutableState<AccountType>; ps.value = receiver as AccountType }
            else -> { val fn = receiver as (HistoryLog) -> Unit; fn.invoke(argument as HistoryLog) }
        }
    }
}

package app.verify

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galterel.shufa.verify.FindbackViewModel
import com.galterel.shufa.verify.PhoneViewModel
import java.util.WeakHashMap

/** Call forms used by app.lanrotia.ui.ActionLambda (kinds 11 and 12) for the find-back and phone screens. */

/** Whether a request is already running (the state holds true while it runs). */
fun isRequesting(state: MutableState<*>): Boolean = state.value == true

/** Shows a message of the find-back form in its dialog. */
fun showFindbackMessage(model: FindbackViewModel, message: String) = model.store.show(message)

/** Shows the "requesting" message of the phone form in its dialog (no buttons are needed while it waits). */
fun showPhoneProgress(model: PhoneViewModel, message: String) = model.listeners.show(message)

/** Plain-function form of PhoneViewModel.showPhoneError. */
fun showPhoneError(model: PhoneViewModel, message: String) = model.showPhoneError(message)

private val repeatedPasswords = WeakHashMap<FindbackViewModel, MutableState<String>>()

/** The repeated new password of the find-back form, compared with the first entry before sending. */
val FindbackViewModel.code: MutableState<String>
    get() = repeatedPasswords.getOrPut(this) { mutableStateOf("") }

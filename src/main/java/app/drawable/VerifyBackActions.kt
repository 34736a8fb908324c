package app.drawable

import androidx.lifecycle.ViewModel
import com.galterel.shufa.verify.FindbackViewModel
import com.galterel.shufa.verify.PhoneViewModel
import java.util.WeakHashMap

private val backActions = WeakHashMap<ViewModel, () -> Unit>()

/**
 * The back handler a screen registers on its find-back view model (DispatchLambda kind 15 runs it);
 * until one is registered it does nothing.
 */
var FindbackViewModel.backAction: () -> Unit
    get() = backActions[this] ?: {}
    set(value) { backActions[this] = value }

/** The same for the phone-login view model (DispatchLambda kind 16). */
var PhoneViewModel.backAction: () -> Unit
    get() = backActions[this] ?: {}
    set(value) { backActions[this] = value }

package app.lanrotia.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import widget.ConfirmDialogState

/**
 * The works page's settings icon (kind 2): flips whether the settings panel is shown. [dialog]
 * is the page's message dialog, [scope] and [context] the page's.
 */
class ModelMenuAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val dialog: ConfirmDialogState,
    private val shown: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        shown.value = !shown.value
    }
}

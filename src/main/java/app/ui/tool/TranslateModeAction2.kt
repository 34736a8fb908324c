/*
 * Click action that starts a conversion between traditional and simplified Chinese text, then
 * hides the visible state.
 */
package app.ui.tool

import android.content.Context
import androidx.compose.runtime.MutableState
import com.galterel.shufa.util.TranslateMode
import kotlinx.coroutines.CoroutineScope

class TranslateModeAction2(
    private val scope: CoroutineScope,
    private val dialogState: MutableState<String>,
    private val context: Context,
    private val visibleState: MutableState<Boolean>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Mode 0 converts traditional to simplified; any other mode converts simplified to
        // traditional. Both branches hide the state right after starting the call.
        when (mode) {
            0 -> {
                translateText(scope, dialogState, context, TranslateMode.HantToHans)
                visibleState.value = false
            }
            else -> {
                translateText(scope, dialogState, context, TranslateMode.HansToHant)
                visibleState.value = false
            }
        }
    }
}

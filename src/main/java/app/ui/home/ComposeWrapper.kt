/*
 * Stores three untyped arguments and an action, then, when invoke runs inside composition, casts
 * them back to the parameter types of one of two composables chosen by variant.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.model.BaseDrawViewModel
import app.view.compose.CustomBasicAlertDialog

class ComposeWrapper(val first: Any?, val second: Any?, val third: Any?, val action: Function<*>, val variant: Int) {
    // Variant 0 re-renders the single preview pager, any other the alert dialog, with the stored arguments
    @Composable
    fun invoke() {
        // Casts fail with ClassCastException when an argument does not match the chosen variant;
        // generic element types are erased and not checked here.
        when (variant) {
            0 -> SinglePreviewPager(
                first as BaseDrawViewModel,
                second as List<Map<String, String>>,
                third as LanrotiaSingle,
                action as (Int) -> Unit
            )

            else -> CustomBasicAlertDialog(
                first as () -> Unit,
                second as Modifier,
                third as DialogProperties,
                action as @Composable () -> Unit
            )
        }
    }
}

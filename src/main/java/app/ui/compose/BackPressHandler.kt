/*
 * Callable that forwards a back press to the held dispatcher, with its index deciding whether a
 * missing dispatcher is skipped or treated as an error.
 */
package app.ui.compose

import androidx.activity.OnBackPressedDispatcher

class BackPressHandler(val onBackPressedDispatcher: OnBackPressedDispatcher?, val index: Int) : () -> Unit {
    override operator fun invoke() {
        // Indices past 18 expect a dispatcher to be present
        if (index in 0..18) {
            onBackPressedDispatcher?.onBackPressed()
        } else {
            // Negative indices also land here, so a null dispatcher throws.
            onBackPressedDispatcher!!.onBackPressed()
        }
    }
}

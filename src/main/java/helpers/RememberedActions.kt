package helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.compose.StateSetterAction

/**
 * Click actions built by compiled-form bodies (app.lanrotia.ui.ContentLambda) on first composition:
 * each is stored as the composer's remembered value of the open group, so later recompositions
 * reuse it.
 */
object RememberedActions {
    /** A StateSetterAction of [kind] on [state] (kind 26 clears a text to ""). */
    @Suppress("UNCHECKED_CAST")
    fun stateAction(kind: Int, state: MutableState<*>, composer: Composer): () -> Unit =
        StateSetterAction(kind, state as MutableState<Any?>).also { composer.updateRememberedValue(it) }

    /**
     * The clear button of a text field (feedback text 9, contact 10, 简繁 converter input 27):
     * empties the text [state] holds.
     */
    @Suppress("UNCHECKED_CAST")
    fun stateCallback(kind: Int, state: MutableState<*>, composer: Composer): () -> Unit {
        val action: () -> Unit = { (state as MutableState<Any?>).value = "" }
        composer.updateRememberedValue(action)
        return action
    }
}

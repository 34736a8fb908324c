/*
 * Applies one fixed change, chosen by actionId, to a shared MutableState when invoked as a
 * no-argument function, so an instance can serve directly as a click or dismiss handler. Most ids
 * set the state to true, false, an empty string or an empty list; ids 8, 13, 22, 26 and 28 flip a
 * Boolean. Ids 2 and 3 also flip a persisted setting and its observable copy before setting the
 * state to false.
 */
package app.lanrotia.ui

import androidx.compose.runtime.MutableState

import app.calligraphy.AppSettings
import app.calligraphy.tools.LanrotiaSettings
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel

class StateToggleAction(
    private val actionId: Int,
    private val state: MutableState<Any?>
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0 -> state.value = true
            1 -> state.value = false
            // Reads the stored flag with default true, writes the negation back, mirrors it into
            // the observable copy so the UI follows, then sets the state to false.
            2 -> {
                val showThumbnailBar = WorkViewModel.showThumbnailBar
                val b = AppSettings.getBoolean2("showThumbnailBar", true)
                val newValue = !b
                AppSettings.putBoolean2("showThumbnailBar", newValue)
                WorkViewModel.showThumbnailBar.value = newValue
                state.value = false
            }
            // Same pattern as id 2, but the stored flag defaults to false, so the first toggle
            // turns it on.
            3 -> {
                val imageScale = LanrotiaSettings.imageScale
                val b = AppSettings.getBoolean2("imageScale", false)
                val newValue = !b
                AppSettings.putBoolean2("imageScale", newValue)
                LanrotiaSettings.imageScale.value = newValue
                state.value = false
            }
            4 -> state.value = true
            5 -> state.value = false
            6 -> state.value = true
            7 -> state.value = false
            // The cast throws if the state holds null or anything other than a Boolean.
            8 -> state.value = !(state.value as Boolean)
            9 -> state.value = ""
            10 -> state.value = ""
            11 -> state.value = true
            12 -> state.value = false
            13 -> state.value = !(state.value as Boolean)
            14 -> state.value = true
            15 -> state.value = false
            16 -> state.value = emptyList<String>()
            17 -> state.value = true
            18 -> state.value = false
            19 -> state.value = false
            20 -> state.value = false
            21 -> state.value = false
            22 -> state.value = !(state.value as Boolean)
            23 -> state.value = false
            24 -> state.value = true
            25 -> state.value = false
            26 -> state.value = !(state.value as Boolean)
            27 -> state.value = ""
            28 -> state.value = !(state.value as Boolean)
            else -> state.value = false
        }
    }
}

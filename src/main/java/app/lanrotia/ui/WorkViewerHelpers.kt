package app.lanrotia.ui

import android.view.View
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Flips a Boolean state (menu "expanded" flags). */
fun MutableState<Boolean>.toggle() {
    value = !value
}

/** Shows a hidden view or hides a shown one (WorkActivity's page-text panel). */
fun toggle(view: View) {
    view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

/** The page slider's thumb (disabled look when the work has a single page). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SliderThumbContent(pageCount: Int, interactionSource: MutableInteractionSource) {
    SliderDefaults.Thumb(interactionSource = interactionSource, enabled = pageCount > 1)
}

/*
 * Holds a shared page background and a black scrim at 30% opacity.
 */
package ui.theme

import androidx.compose.ui.graphics.Color
import app.home.actions.HomeActions

/** Shared theme values. */
object ThemeDefaults {
    val pageBackground: HomeActions = HomeActions.compositeScrim
    val scrimColor = Color(0f, 0f, 0f, 0.3f)
}

/*
 * Shows one checked SwitchWithLabel, labelled "Test", pinned to the top-left corner of a full-size
 * Box.
 */
package app.ui.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.home.actions.HomeActions

@Composable
fun LanrotiaSettingsPreview() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // It uses the default home actions and position 0.
        SwitchWithLabel(position = 0, checked = true, homeActions = HomeActions.Default, label = "Test")
    }
}

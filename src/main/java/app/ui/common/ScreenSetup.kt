package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.galterel.shufa.App

/**
 * Setup of a screen drawn outside the running app (a preview): no Application was created, so
 * the context that code outside activities reads (App.context) is taken from the composition.
 */
@Composable
fun ScreenSetup() {
    val context = LocalContext.current
    if (LocalInspectionMode.current) {
        App.context = context
    }
}

package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** The screen height in dp. */
@Composable
fun LocalHeight(): Int = LocalConfiguration.current.screenHeightDp

package app.ui.tool

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Caption of a converter button; [mode] matches TranslateModeAction's index: 0 "to simplified"
 * (ConvertToSimplifiedLabel), anything else "to traditional" (ConvertLabelLambda).
 */
@Composable
fun RowScope.ConvertModeLabel(mode: Int) {
    if (mode == 0) ConvertToSimplifiedLabel.invoke(this) else ConvertLabelLambda.invoke(this)
}

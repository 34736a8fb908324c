package app.lanrotia.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp

/** [AnalyzeHeader] with the paddings as raw dp values (the compiled form's floats). */
@Composable
fun analyzeHeader(horizontalPadding: Float, height: Float) = AnalyzeHeader(Dp(horizontalPadding), Dp(height))

/** An icon of [painter] at [width] x [height] dp, tinted [tint]. */
@Composable
fun paintIcon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String, tint: androidx.compose.ui.graphics.Color, width: Float, height: Float) =
    androidx.compose.material3.Icon(painter, contentDescription, androidx.compose.ui.Modifier.size(Dp(width), Dp(height)), tint)

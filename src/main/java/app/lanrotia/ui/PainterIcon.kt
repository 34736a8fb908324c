package app.lanrotia.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The painter of a Material icon vector. */
@Composable
fun rememberIconPainter(image: ImageVector): Painter = rememberVectorPainter(image)

/** An icon + label entry: [painter] at [iconSize] tinted [color], then [text] in the same colour. */
@Composable
fun PainterIcon(painter: Painter, text: String, color: Color, iconSize: Dp) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painter, contentDescription = null, modifier = Modifier.size(iconSize), tint = color)
        Text(text, Modifier.padding(start = 8.dp), color = color)
    }
}

/** [DrawPanel] under the name the single page's slots use. */
@Composable
fun drawPanel(viewModel: com.galterel.shufa.model.BaseDrawViewModel) = DrawPanel(viewModel)

/** [ToggleCentroidMi] under the name the preview slots use. */
@Composable
fun toggleCentroidMi(horizontalPadding: Dp, height: Dp, dialogData: widget.ConfirmDialogState, onToggle: () -> Unit = {}) =
    ToggleCentroidMi(horizontalPadding, height, dialogData, onToggle)

/** The same, with the paddings as raw dp values (the compiled form's floats). */
@Composable
fun toggleCentroidMi(horizontalPadding: Float, height: Float, dialogData: widget.ConfirmDialogState, onToggle: () -> Unit) =
    ToggleCentroidMi(Dp(horizontalPadding), Dp(height), dialogData, onToggle)

/** [AnalyzeHeader] under the name the preview slots use. */
@Composable
fun analyzeHeader(horizontalPadding: Dp, height: Dp) = AnalyzeHeader(horizontalPadding, height)

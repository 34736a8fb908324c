/*
 * Keeps the zoom state, the scale and the measured size across recompositions and hands them, with
 * the view model's displayed bitmap, to AnalyzeImageContent. That content is built once per view
 * model and invoked inside a box filling the column's width and, through weight(1f), the height
 * left over.
 */
package app.lanrotia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import net.engawapg.lib.zoomable.rememberZoomState

/**
 * The image area of the analysis page: the displayed (filtered) bitmap, fitted to the area and
 * zoomable (AnalyzeImageContent); it takes the height the controls leave.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.AnalyzePanel(viewModel: AnalyzeViewModel) {
    val zoomState = rememberZoomState()
    val scale = remember { mutableFloatStateOf(1f) }
    // Starts at Size.Zero; typed Any? to fit AnalyzeImageContent's parameter.
    val size = remember { mutableStateOf<Any?>(Size.Zero) }
    val content = remember(viewModel) {
        // The cast changes only the static type: the view model's own state object is passed, so
        // the content sees each new bitmap.
        AnalyzeImageContent(zoomState, viewModel.displayedBitmap as MutableState<Any?>, scale, size)
    }
    BoxWithConstraints(
        Modifier.fillMaxWidth().weight(1f).background(MaterialTheme.colorScheme.surfaceContainer),
        contentAlignment = Alignment.Center,
    ) {
        // Passing the BoxWithConstraintsScope lets the content read the box's constraints when
        // fitting the image.
        content(this)
    }
}

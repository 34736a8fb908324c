package app.ui.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.lanrotia.lambdas.StrokePoint
import app.lanrotia.ui.drawCentroidLines

/**
 * The draw panel's canvas content: every finished stroke in [strokes], then the stroke being
 * drawn ([points]), each as dots joined by lines of the chosen width and color.
 */
class CanvasDrawListener(
    private val strokes: MutableState<ArrayList<Any>>,
    private val width: MutableIntState,
    private val color: MutableState<Color>,
    private val points: MutableState<ArrayList<Any>>,
    private val mode: Int
) : (DrawScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DrawScope) {
        for (stroke in strokes.value) {
            scope.drawCentroidLines(width, color, stroke as List<StrokePoint>)
        }
        scope.drawCentroidLines(width, color, points.value as List<StrokePoint>)
    }
}

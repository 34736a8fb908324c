package app.view.compose

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

/**
 * What a [CalligraphyView] draws: [draw] gets the view's current stroke (null when none), its
 * canvas and its paint. The no-argument renderer draws nothing (a transparent layer).
 */
open class CalligraphyRenderer(
    private val draw: (stroke: Path?, canvas: Canvas, paint: Paint) -> Unit = { _, _, _ -> },
) {
    open fun render(stroke: Path?, canvas: Canvas, paint: Paint) = draw(stroke, canvas, paint)
}

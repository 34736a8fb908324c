package app.view.compose

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View

/** A plain Android view that hands its canvas to a [CalligraphyRenderer] (used as a layer over a cell). */
class CalligraphyView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The stroke passed to the renderer. */
    var stroke: Path? = null
        set(value) {
            field = value
            invalidate()
        }

    var renderer: CalligraphyRenderer? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        renderer?.render(stroke, canvas, paint)
    }
}

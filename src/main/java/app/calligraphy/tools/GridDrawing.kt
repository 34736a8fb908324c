package app.calligraphy.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.resource.GridType

/** The practice grids (米字格, 九宫格, ...) GridMode draws over a character. */
object GridDrawing {
    /** How many cells a side of the grid is divided into. */
    private fun divisions(type: GridType): Int = when (type) {
        GridType.Grid9GongGe -> 3
        GridType.Grid16GoneGe -> 4
        GridType.Grid36GoneGe -> 6
        else -> 2
    }

    /**
     * The grid's lines inside bounds: the frame, the cell divisions, both diagonals (the 米), and
     * for GridMiCircle the inscribed circle. GridNone gives an empty path.
     */
    @JvmStatic
    fun gridPath(bounds: RectF, type: GridType): Path {
        val path = Path()
        if (type == GridType.GridNone) return path
        path.addRect(bounds, Path.Direction.CW)
        val n = divisions(type)
        for (i in 1 until n) {
            val x = bounds.left + bounds.width() * i / n
            val y = bounds.top + bounds.height() * i / n
            path.moveTo(x, bounds.top); path.lineTo(x, bounds.bottom)
            path.moveTo(bounds.left, y); path.lineTo(bounds.right, y)
        }
        if (n != 2) {
            // The centre cross of the 米 when the cells don't already draw it.
            path.moveTo(bounds.centerX(), bounds.top); path.lineTo(bounds.centerX(), bounds.bottom)
            path.moveTo(bounds.left, bounds.centerY()); path.lineTo(bounds.right, bounds.centerY())
        }
        path.moveTo(bounds.left, bounds.top); path.lineTo(bounds.right, bounds.bottom)
        path.moveTo(bounds.right, bounds.top); path.lineTo(bounds.left, bounds.bottom)
        if (type == GridType.GridMiCircle) {
            path.addCircle(bounds.centerX(), bounds.centerY(), minOf(bounds.width(), bounds.height()) / 2f, Path.Direction.CW)
        }
        return path
    }

    /**
     * A copy of src with the grid drawn in color. With a center the grid is centred there and
     * scaled by scale (a share of the bitmap's size, 1 when null); without one it covers the
     * whole bitmap.
     */
    @JvmStatic
    fun drawGrid(src: Bitmap, color: Int, center: PointF?, scale: Float?, type: GridType): Bitmap {
        val result = src.copy(Bitmap.Config.ARGB_8888, true)
        val w = src.width.toFloat()
        val h = src.height.toFloat()
        val bounds = if (center == null) {
            RectF(0f, 0f, w, h)
        } else {
            val s = scale ?: 1f
            RectF(center.x - w * s / 2f, center.y - h * s / 2f, center.x + w * s / 2f, center.y + h * s / 2f)
        }
        bounds.inset(0.5f, 0.5f)
        val paint = Paint()
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = maxOf(1f, minOf(w, h) / 150f)
        paint.isAntiAlias = true
        Canvas(result).drawPath(gridPath(bounds, type), paint)
        return result
    }
}

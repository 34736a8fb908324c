package app.calligraphy.tools

import android.graphics.Bitmap
import android.graphics.Color
import app.drawable.ColorPalette

/** The single-image actions a work can register its own filter for. */
enum class ContextAction {
    /** The 米字格 drawn over a single: its colour comes from the work's registered filter. */
    MiGridPlus,
}

/** The single analysis' slider filters (FontStyle2), under the name LanrotiaSettings uses. */
typealias ParamFilterOp = FontStyle2

/** One filter registered for a work folder: the filter and its slider value (null = its default). */
class MappedFilter(val param: Int?, val filter: Any)

/**
 * The filters registered per work folder, as one table: folder to its filters. No work of the
 * bundled data registers one, so the table is empty and the works' own grid colours apply.
 */
val ColorPalette.t: () -> Map<String, List<MappedFilter>>
    get() = { emptyMap() }

/** The same filters grouped by the action they serve: action to (folder to its filters). */
val ColorPalette.s: () -> Map<ContextAction, Map<String, List<MappedFilter>>>
    get() = { mapOf(ContextAction.MiGridPlus to t()) }

/** Reads a colour out of a filtered bitmap. */
object BitmapConverter {
    /** The bitmap's mean colour, opaque (the average over all its pixels); null for an empty bitmap. */
    fun extractColor(bitmap: Bitmap): Int? {
        if (bitmap.width == 0 || bitmap.height == 0) return null
        val row = IntArray(bitmap.width)
        var r = 0L
        var g = 0L
        var b = 0L
        for (y in 0 until bitmap.height) {
            bitmap.getPixels(row, 0, bitmap.width, 0, y, bitmap.width, 1)
            for (p in row) { r += Color.red(p); g += Color.green(p); b += Color.blue(p) }
        }
        val n = bitmap.width.toLong() * bitmap.height
        return Color.rgb((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
    }
}

package textutil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

private const val GLYPH_SIZE = 64

private fun renderGlyph(paint: Paint, text: String): Bitmap {
    val bitmap = Bitmap.createBitmap(GLYPH_SIZE, GLYPH_SIZE, Bitmap.Config.ALPHA_8)
    Canvas(bitmap).drawText(text, 0f, GLYPH_SIZE * 0.85f, paint)
    return bitmap
}

/**
 * True when [typeface] draws this character differently from [other]: a character the font lacks
 * is drawn with the same fallback glyph (a box or a placeholder character) as [other], so the
 * check keeps only characters the font really has.
 */
fun Char.isNot(typeface: Typeface, other: String): Boolean {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.typeface = typeface
        textSize = GLYPH_SIZE * 0.9f
        color = Color.BLACK
    }
    val mine = renderGlyph(paint, toString())
    val theirs = renderGlyph(paint, other)
    val same = mine.sameAs(theirs)
    mine.recycle()
    theirs.recycle()
    return !same
}

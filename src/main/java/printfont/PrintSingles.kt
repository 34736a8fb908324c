package printfont

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import appcontext.AppContextHolder
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.PrintFont
import java.io.File
import java.io.FileOutputStream

/** Size in pixels of a rendered print-font glyph image. */
private const val PRINT_CHAR_SIZE = 300

/** True when the single is a glyph rendered from a print font (a local image, no network needed). */
fun hasPrintChar(single: LanrotiaSingle): Boolean = single.printCharPath.isNotEmpty()

/**
 * A single for [c] drawn with the print font [font]: the glyph is rendered once to a PNG in the
 * cache folder (black on transparent, shifted down by the font's printCharOffset) and the single
 * points at it through printCharPath.
 */
fun printSingleOf(c: Char, font: PrintFont): LanrotiaSingle {
    val single = LanrotiaSingle()
    single.chars = c.toString()
    single.fontFile = font.fontFile
    single.font = font.fontType
    single.singleFont = font.fontType
    single.printCharPath = renderPrintChar(c, font).absolutePath
    return single
}

private fun renderPrintChar(c: Char, font: PrintFont): File {
    val dir = File(AppContextHolder.getContext().cacheDir, "printChars")
    dir.mkdirs()
    val name = (font.fontFile.ifEmpty { "default" }).substringBeforeLast('.')
    val file = File(dir, "${name}_${c.code}.png")
    if (file.exists() && file.length() > 0) return file
    val bitmap = Bitmap.createBitmap(PRINT_CHAR_SIZE, PRINT_CHAR_SIZE, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = font.font
        color = Color.BLACK
        textSize = PRINT_CHAR_SIZE * 0.9f
        textAlign = Paint.Align.CENTER
    }
    val metrics = paint.fontMetrics
    val baseline = PRINT_CHAR_SIZE / 2f - (metrics.ascent + metrics.descent) / 2f +
        font.printCharOffset * PRINT_CHAR_SIZE
    Canvas(bitmap).drawText(c.toString(), PRINT_CHAR_SIZE / 2f, baseline, paint)
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    bitmap.recycle()
    return file
}

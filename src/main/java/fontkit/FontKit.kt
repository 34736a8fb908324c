package fontkit

import android.graphics.Typeface
import app.calligraphy.Calligrapher
import app.calligraphy.CalligrapherRepository
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.PrintFont
import printfont.hasPrintChar
import printfont.printSingleOf
import textutil.isNot

/** The calligrapher with this name (as works carry it in LanrotiaWork.author), or null. */
fun calligrapherLookup2(name: String): Calligrapher? =
    CalligrapherRepository.allAuthors().firstOrNull { it.name == name }

/** A candidate for [c] rendered from the print font [font]. */
fun createPrintSingle(c: Char, font: PrintFont): LanrotiaSingle = printSingleOf(c, font)

/**
 * True when [typeface] really has a glyph for [c]: a missing character is drawn with the same
 * fallback glyph as [missing] (a character no calligraphy font holds).
 */
fun isPrintFontPathMatch(c: Char, typeface: Typeface, missing: String): Boolean = c.isNot(typeface, missing)

/** Print-font glyphs are local images. */
fun LanrotiaSingle.notNeedNet(): Boolean = hasPrintChar(this)

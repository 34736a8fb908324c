/*
 * Describes a print font: author names, offset, font file, script type and index. Typeface,
 * calligrapher and work are each resolved on first read through FontResolver with selector 1, 0 or
 * 2, then cached.
 */
package com.galterel.shufa.data

import android.graphics.Typeface
import androidx.annotation.Keep
import app.calligraphy.CalligraphyScript
import app.calligraphy.Calligrapher
import app.calligraphy.FontResolver

@Keep
class PrintFont(
    var author: String = "",
    var authorCht: String = "",
    var printCharOffset: Float = 0f,
    var fontFile: String = "",
    var fontType: CalligraphyScript = CalligraphyScript.Others,
    var index: Int = 0,
) {
    /**
     * A null result falls back to Typeface.DEFAULT.
     */
    val font: Typeface by lazy { FontResolver(this, 1)() as Typeface? ?: Typeface.DEFAULT }
    /**
     * Throws if the resolver returns null.
     */
    val calligrapher: Calligrapher by lazy { (FontResolver(this, 0)() as Calligrapher?)!! }
    /**
     * The cast throws if the result is null or not a LanrotiaWork.
     */
    val work: LanrotiaWork by lazy { FontResolver(this, 2)() as LanrotiaWork }
}

/*
 * Holds one character-form entry: a chs form and a cht string of related characters, with an
 * optional note and match text. It can format itself as plain text or as a styled span. The span
 * uses the Yitizi or Jinahuazi font set, chosen by type.
 */
package com.galterel.shufa.data

import android.text.SpannableString
import androidx.annotation.Keep
import app.calligraphy.FontSet
import app.calligraphy.CalligraphyTextUtils.highlightMatch
import calligraphy.isChineseCharacter
import calligraphy.toImageText
import com.google.gson.annotations.Expose

@Keep
class JianhuaZi {
    var chs: String = ""
    var cht: String = ""
    /**
     * Keeps only the Chinese characters of cht, and is computed once on first read, so later
     * changes to cht are not seen.
     */
    val zis: List<Char> by lazy { cht.mapNotNull { if (it.isChineseCharacter()) it else null } }
    /**
     * Must be set before toString or toImageImageText runs, or lateinit throws; Gson with Expose
     * filtering writes it but never reads it.
     */
    @Expose(deserialize = false, serialize = true)
    lateinit var type: JianhuaziType
    var matched: String? = null
    var note: String? = null

    /**
     * Renders chs followed by cht inside 〔〕, e.g. chs "A", cht "B" gives "A〔B〕".
     */
    override fun toString(): String = if (type == JianhuaziType.Yitizi) "$chs〔$cht〕" else "$chs〔$cht〕"

    /**
     * The matched text is highlighted only when highlight is true; width and height pass through
     * unchanged, with -1 as the default.
     */
    fun toImageImageText(width: Int = -1, height: Int = -1, highlight: Boolean = false): SpannableString {
        val fontSet = if (type == JianhuaziType.Yitizi) FontSet.Yitizi else FontSet.Jinahuazi
        val text = highlightMatch(toString(), if (highlight) matched else null)
        return Companion.toImageText(text, fontSet, width, height)
    }

    @Expose(deserialize = false, serialize = false)
    val items: ArrayList<Any> = ArrayList()

    companion object {
        @JvmField
        val JHZ_IMAGE_PATTERN = Regex("&([a-z_0-9]+)")

        /** toImageText under the names its callers use: text with its glyph codes as images. */
        fun styledText(text: String, fontSet: FontSet, width: Int, height: Int) = toImageText(text, fontSet, width, height)
        fun textToSpannable(text: String, fontSet: FontSet, width: Int, height: Int) = toImageText(text, fontSet, width, height)
        fun textWithFont(text: String, fontSet: FontSet, width: Int, height: Int) = toImageText(text, fontSet, width, height)
    }
}

/*
 * Describes one simplified character: its cht forms, references, letter and explanation, with
 * helpers for HTML display and match highlighting.
 */
package com.galterel.shufa.data

import androidx.annotation.Keep
import app.calligraphy.CalligraphyTextUtils.highlightMatch
import com.google.gson.annotations.Expose

@Keep
class SimplifiedChineseItem {
    /**
     * Defaults to the null character until it is set.
     */
    var chs: Char = '\u0000'
    var cht: String = ""
    var reference: List<ZiReferenceItem>? = null
    var alphabet: Char = 'A'
    var explanation: String = ""
    /**
     * Adds the literal prefix "indent" to the explanation.
     */
    val htmlExplanation: String get() = "indent$explanation"
    @Expose(deserialize = false, serialize = false)
    val chtChars = ArrayList<Char>()
    /**
     * Null or empty reference gives Hebingzi; otherwise Tongxingzi.
     */
    val jianhuaziType: JianhuaziType get() = if (reference.isNullOrEmpty()) JianhuaziType.Hebingzi else JianhuaziType.Tongxingzi
    var matched: String? = null
    /**
     * Highlights matched only when z is true.
     */
    fun resultString(z: Boolean = false) = highlightMatch(toString(), if (z) matched else null)

    /**
     * chs goes in <big>, and the trimmed cht goes in bold inside 【】.
     */
    override fun toString(): String = "<big>$chs</big>【<b>${cht.trim()}</b>】"
}

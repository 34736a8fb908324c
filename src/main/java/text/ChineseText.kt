package text

import app.resource.ChineseNumerals

/** True when the text holds at least one Chinese character, the ones a search or a feedback can use. */
fun String.isAvailableChinese(): Boolean = any { ChineseNumerals.isChineseChar(it) }

/** True for a Chinese character a search can look up. */
fun isHanChar(c: Char): Boolean = ChineseNumerals.isChineseChar(c)

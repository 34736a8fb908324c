package app.common

import app.calligraphy.ChineseNamed

/**
 * The display name of a group tag or header: a [ChineseNamed] value gives its name in the current
 * script (simplified or traditional), anything else its text; null gives "".
 */
fun chineseNameOf(value: Any?): String = when (value) {
    null -> ""
    is ChineseNamed -> value.chinese
    else -> value.toString()
}

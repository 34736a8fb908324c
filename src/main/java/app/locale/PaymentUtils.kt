/*
 * Declares two mutable top-level fields, an abstract emit hook, and string helpers for trimming
 * and checking the first character.
 */
package app.locale

import app.calligraphy.CalligraphyTextUtils
import app.util.MessageTarget

@JvmField
var enabled: Boolean = false

@JvmField
var tag: String? = null

abstract class PaymentUtils {
    abstract fun emit(target: MessageTarget, value: Any?)
}


fun trimToString(s: String): String {
    return s.trim().toString()
}

fun startsWithValidChar(s: String): Boolean {
    val ch = s.getOrNull(0)
    // An empty string gives false, because getOrNull returns null instead of throwing.
    return ch != null && CalligraphyTextUtils.isChineseChar(ch)
}

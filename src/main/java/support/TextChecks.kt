package support

/** The CJK unified ideographs (basic block and extension A), the characters the dictionary search counts. */
private fun Char.isHan(): Boolean = this in '\u4e00'..'\u9fff' || this in '\u3400'..'\u4dbf'

/** True when the text holds at least one Chinese character. */
fun isChineseText(text: String): Boolean = text.any { it.isHan() }

/** The number of Chinese characters in the text (what a character search counts against its daily limit). */
fun countChinese(text: String): Int = text.count { it.isHan() }

/**
 * Runs the channel's undelivered-element callback for [element]. A throwing callback does not
 * propagate: its exception is added to [undelivered] (or wrapped, when there is none yet) and
 * returned for the caller to report.
 */
fun <E> callUndeliveredCatching(onUndelivered: (E) -> Unit, element: E, undelivered: Throwable?): Throwable? {
    try {
        onUndelivered(element)
    } catch (ex: Throwable) {
        if (undelivered != null && undelivered.cause !== ex) {
            undelivered.addSuppressed(ex)
        } else {
            return RuntimeException("Exception in undelivered element handler for $element", ex)
        }
    }
    return undelivered
}

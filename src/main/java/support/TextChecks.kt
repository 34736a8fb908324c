package support

import app.resource.ChineseNumerals
import text.isAvailableChinese

/** True when the text holds at least one Chinese character. */
fun isChineseText(text: String): Boolean = text.isAvailableChinese()

/** The number of Chinese characters in the text (what a character search counts against its daily limit). */
fun countChinese(text: String): Int = text.count { ChineseNumerals.isChineseChar(it) }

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

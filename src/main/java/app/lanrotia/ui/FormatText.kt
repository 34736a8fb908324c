package app.lanrotia.ui

import android.text.Html
import appcontext.AppContextHolder

/**
 * A page's text (释文) for a TextView: markup (any closing tag) is rendered as HTML, plain text
 * is shown as it is. [mode] -1 keeps the text's own characters.
 */
@Suppress("UNUSED_PARAMETER")
fun AppContextHolder.formatText(mode: Int, text: String?): CharSequence {
    val s = text.orEmpty()
    return if (s.contains("</") || s.contains("/>")) Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY) else s
}

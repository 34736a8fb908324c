package app.lanrotia.data

/**
 * [text] as HTML with every occurrence of [keyword] highlighted (dark red, like the counts of the
 * lists), for annotatedStringFromHtml; the rest is escaped so it shows literally.
 */
fun markKeyword(text: String, keyword: String): String {
    if (keyword.isEmpty()) return android.text.TextUtils.htmlEncode(text)
    return text.split(keyword).joinToString("<font color=\"#800000\">${android.text.TextUtils.htmlEncode(keyword)}</font>") {
        android.text.TextUtils.htmlEncode(it)
    }
}

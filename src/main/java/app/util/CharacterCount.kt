package app.util

/** The number of characters of [text] counted against a character limit: code points, blanks left out. */
fun characterCount(text: String): Int = text.codePoints().filter { !Character.isWhitespace(it) }.count().toInt()

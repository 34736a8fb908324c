package app.locale

/** Number of characters in this text, counting a character outside the BMP once (CoroutineBuilders.charCount). */
fun String.charCount(): Int = CoroutineBuilders.charCount(this)

package app.locale

/**
 * Small text and list helpers that callers reach under this one name. Other areas' members of the
 * same object belong here too.
 */
object CoroutineBuilders {
    /** A list row's heading and introduction, shown in one Text. */
    @JvmStatic
    fun joinText(title: String, subtitle: String): String = "$title：$subtitle"

    /** Index of the last entry (-1 for an empty list), so a separator is drawn between entries only. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1

    /** Number of characters in text, counting a character outside the BMP once. */
    @JvmStatic
    fun charCount(text: String?): Int = text?.let { it.codePointCount(0, it.length) } ?: 0

    /** Same count as charCount, as the history rows show it ("(n字)"). */
    @JvmStatic
    fun countChars(text: String?): Int = charCount(text)
}

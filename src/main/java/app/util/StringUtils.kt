package app.util

/** The commons-lang StringUtils calls the app makes: null-safe text comparison. */
object StringUtils {
    @JvmStatic
    fun equals(a: CharSequence?, b: CharSequence?): Boolean = a?.toString() == b?.toString()
}

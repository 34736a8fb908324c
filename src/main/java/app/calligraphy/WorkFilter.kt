/*
 * Lists the work filter options, each with a simplified and a traditional name that getChinese
 * picks between through localizedWith.
 */
package app.calligraphy

import app.locale.LocaleText.localizedWith as toChinese

enum class WorkFilter(private val simplifiedName: String, private val traditionalName: String = simplifiedName) {
    Lanrotia(""),
    Author("", ""),
    Single("", "");

    fun getChinese() = simplifiedName.toChinese(traditionalName)
}

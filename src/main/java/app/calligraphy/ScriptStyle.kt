/*
 * Lists the script styles, each with a simplified and a traditional Chinese name that getChinese
 * picks between through localizedWith. The companion holds two fixed lists, MUZIS and
 * PRIMARY_WORKS.
 */
package app.calligraphy

import app.locale.LocaleText.localizedWith as chinese

/** 书体 */
enum class ScriptStyle(
    private val simplifiedName: String,
    private val traditionalName: String = simplifiedName
) : ChineseNamed {
    Boutique(""),
    Kai("", ""),
    XingCao("", ""),
    Muzhi("", ""),
    Normal(""),
    Reference("", "");

    companion object {
        val MUZIS = listOf("", "", "")
        val PRIMARY_WORKS = listOf(
            "",
            "",
            "",
            "",
            "",
            ""
        )
    }

    override fun getChinese() = simplifiedName.chinese(traditionalName)
}

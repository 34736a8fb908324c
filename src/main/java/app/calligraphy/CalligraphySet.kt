/*
 * Lists the copybook sets, each with a simplified and a traditional Chinese name. Entries given
 * one argument reuse it for both names, and getChinese picks between them through localizedWith.
 */
package app.calligraphy

import app.locale.LocaleText.localizedWith as chinese

/**
 * 字帖套装
 */
enum class CalligraphySet(
    private val simplifiedName: String,
    private val traditionalName: String = simplifiedName
) : ChineseNamed {
    Boutique(""),
    Xing("", ""),
    Muzhi("欧体书风小楷墓志", "歐體書風小楷墓誌"),
    Collection("", ""),
    Reference("", ""),
    Fake("", "");

    companion object {

        val MUZI_XUAN: List<String> =
            ""
                .split("")
    }

    override fun getChinese() = simplifiedName.chinese(traditionalName)
}

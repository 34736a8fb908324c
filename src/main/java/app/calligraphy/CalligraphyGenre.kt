/*
 * Lists the calligraphy genres, each with a simplified and a traditional Chinese name. The
 * traditional name defaults to the simplified one, and getChinese picks between the two through
 * localizedWith.
 */
package app.calligraphy

import app.locale.LocaleText.localizedWith as chinese

// 字体类别
enum class CalligraphyGenre(
    private val simplifiedName: String,
    private val traditionalName: String = simplifiedName
) : ChineseNamed {
    Boutique(""),
    Jizi(""),
    WansuiTongtian("", ""),
    Lanrotia(""),
    VipLanrotia(""),
    Wangxianzhi("", ""),
    Reference("", ""),
    Collection("", "");

    /**
     * Each of these lists is built by splitting one comma-separated string.
     */
    companion object {
        val JIZIS: List<String> = "".split(',')

        val BONTIQUE: List<String> = "".split(',')

        val WSTT_TIES: List<String> = "".split(',')
    }

    override fun getChinese() = simplifiedName.chinese(traditionalName)
}

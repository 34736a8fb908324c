/*
 * Lists calligraphy script styles, each with a name per script variant, an icon value and a layout
 * padding. The companion's lists all come from DataFactory.scriptTypes, which is cast once and
 * cached lazily.
 */
package app.calligraphy

import app.locale.LocaleText

enum class CalligraphyScript(
    private val chs: String,
    private val cht: String = chs,
    val icon: Int
) {
    Kai("楷", icon = 2131165376),
    XingKai("行楷", icon = 2131165376),
    Xing("行", icon = 2131165502),
    XingCao("行草", icon = 2131165502),
    Cao("草", icon = 2131165308),
    Li("隶", "隸", icon = 2131165378),
    Zhuan("篆", icon = 2131165507),
    Others("其他", icon = 2131165428),
    ;
    companion object {
        @Suppress("UNCHECKED_CAST")
        val BIG_FONTS by lazy { DataFactory.scriptTypes() as List<CalligraphyScript> }

        /** The five main scripts (楷 行 草 隶 篆) that filters and groupings offer. */
        @JvmStatic fun all(): List<CalligraphyScript> = BIG_FONTS
        /**
         * allFonts and bigFonts return the same cached list as all.
         */
        @JvmStatic fun allFonts(): List<CalligraphyScript> = BIG_FONTS
        @JvmStatic fun bigFonts(): List<CalligraphyScript> = BIG_FONTS
    }
    val chinese: String
        get() = AppSettings.getChineseVersion().getValue(chs ,cht)

    /**
     * Two-character names are kept unchanged and one-character names get 书/書 appended, so 楷
     * becomes 楷书 while 行楷 stays 行楷.
     */
    val longChinese: String
        get() = if (chinese.length == 2) chinese else chinese + LocaleText.select("书", "書")

    val padding: Int
        get() = when (this) {
            Kai,
            Xing -> 2

            Li -> 1
            else -> 0
        }

    /**
     * Matching is a substring test on the localized names, so 行楷 and 行草 both match 行, and 行楷 also
     * matches 楷.
     */
    fun matchBigFont(bigfont: CalligraphyScript?): Boolean {
        // No font given matches every script.
        if (bigfont == null) return true
        return chinese.contains(bigfont.chinese)
    }
}

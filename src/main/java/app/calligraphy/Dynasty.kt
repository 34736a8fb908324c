/*
 * Enumerates Chinese dynasties with simplified and traditional names, the length of a short form
 * and alias strings. The trailing numbers match each constant's ordinal. Where cht is omitted it
 * equals chs. Names are tested for exact equality by equalsDynasty, or one of the two is picked by
 * keyword through pickTextContaining.
 */
package app.calligraphy

import app.locale.LocaleText.localizedWith
import app.resource.pickTextContaining

/**
 * <b> 朝代 </b>
 */
enum class Dynasty(
    val chs: String,
    val cht: String = chs,
    private val shortSize: Int = 1,
    private val aliases: Array<String> = arrayOf(),
) {
    Unknown(
        chs = "未知",
        cht = "未知",
        shortSize = 2
    ),  // 0

    PreQin(
        chs = "先秦",
        cht = "先秦",
        shortSize = 2,
        aliases = arrayOf(
            "西周", "东周", "周", "商",
            "殷商", "東周", "春秋", "战国", "戰國",
        )
    ),  // 1
    Qin(
        chs = "秦代",
        cht = "秦代",
    ),  // 2
    Han(
        chs = "汉代",
        cht = "漢代",
        aliases = arrayOf(
            "东汉", "東漢", "西漢", "西汉",
        )
    ),  // 3
    SanGuo(
        chs = "三国",
        cht = "三国",
        shortSize = 2
    ),  // 4
    Jin(
        chs = "晋代",
        cht = "晉代",
        aliases = arrayOf(
            "东晋", "東晉", "西晋", "西晉",
            "晋", "晉"
        )
    ), // 5
    NanBeiChao(
        chs = "南北朝",
        cht = "南北朝",
        shortSize = 3,
        aliases = arrayOf(
            "齐", "齊", "梁", "陈", "陳",
            "刘宋", "劉宋", "南朝", "北朝"
        )
    ), // 6
    Sui(
        chs = "隋代",
        cht = "隋代",
    ),  // 7
    Tang(
        chs = "唐代",
        cht = "唐代",
    ),  // 8
    WuDai(
        chs = "五代",
        cht = "五代",
        shortSize = 2
    ), // 9
    Song(
        chs = "宋代",
        aliases = arrayOf(
            "北宋", "南宋", "金代", "金",
            "辽代", "遼代", "辽", "遼"
        )
    ), // 10
    Yuan(
        chs = "元代",
        cht = "元代",
    ),  // 11
    Ming(
        chs = "明代",
        cht = "明代",
    ), // 12
    Qing(
        chs = "清代",
        cht = "清代",
    ), // 13
    Recent(
        chs = "近代",
        shortSize = 2,
        aliases = arrayOf(
            "民国", "民國"
        )
    ), // 14
    Current(
        chs = "当代",
        cht = "當代",
        shortSize = 2,
        aliases = arrayOf(
            "新中国", "新中國"
        )
    ), // 15
    ;

    val chinese get() = chs.localizedWith(cht)

    /**
     * Takes the first shortSize characters, so raw needs at least that many. For example, 汉代 with
     * size 1 gives 汉, and 南北朝 with size 3 keeps the whole name; every constant's names meet this.
     */
    private fun getShort(raw: String): String {
        return raw.substring(0, shortSize)
    }

    /**
     * Returns whichever of the two full names pickTextContaining selects for the keyword.
     */
    fun getMatch(keyword: String): String {
        return pickTextContaining(chs, cht, keyword)
    }

    fun getMatchShort(keyword: String): String {
        return pickTextContaining(getShort(chs), getShort(cht), keyword)
    }
    /**
     * Short form of the localized name, so it follows the current script variant.
     */
    val shortChinese get() = getShort(chinese)
    /**
     * Exact match against the full or short name in either script, so 汉代, 漢代, 汉 and 漢 all give
     * true for Han. Aliases are not consulted here.
     */
    fun equalsDynasty(another: String):Boolean{
        return chs == another
                || cht == another
                || getShort(chs) == another
                || getShort(cht) == another

    }
    companion object

}

/*
 * Enum of the pages a history record can come from, each with two forms of its Chinese label.
 */
package com.galterel.shufa.data

import androidx.annotation.Keep
import app.calligraphy.AppSettings

@Keep
enum class HistorySource(private val chs: String, private val cht: String = chs) {
    SearchLanrotia("碑帖搜索"),
    BrowseLanrotia("碑帖浏览", "碑帖瀏覽"),
    Calligrapher("书法家", "書法家"),
    Dict("书法字典", "書法字典"),
    Variant("异体字字典", "異體字字典"),
    Kangxi("康熙字典"),
    Guhanyu("古汉语常用字字典", "古漢語常用字字典"),
    Recognize("标准草书字典", "標準草書字典"),
    JianFan("简繁转换", "簡繁轉換"),
    Unknown(""),
    Jizi("集字", );

    /**
     * The current Chinese version setting picks which label is returned.
     */
    val chinese: String get() = AppSettings.getChineseVersion().getValue(chs, cht)
    /**
     * Jizi shows up to 3 lines; every other source shows 1.
     */
    val maxLines: Int get() = when (this) {
        Jizi -> 3
        else -> 1
    }
}

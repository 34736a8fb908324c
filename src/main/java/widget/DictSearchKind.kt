/*
 * Defines the dictionary search kinds. Each has a localized label, an input hint read from the
 * resources, and the opposite kind to switch to.
 */
package widget

import app.resource.UiHelper
import app.calligraphy.AppSettings

// 字典搜索类型：汉字或部件
enum class DictSearchKind(private val chs: String, private val cht: String = chs) {
    Char("汉字", "漢字"),
    Component("部件");

    fun getChinese() = AppSettings.getChineseVersion().getValue(chs, cht)

    /**
     * There are only two kinds, so switching twice returns the starting kind.
     */
    fun getOtherwise() = if (this == Char) Component else Char

    fun getHint() = UiHelper.localize(
        when (this) {
            Char -> "dict_search_hint"
            Component -> "dict_search_component_hint"
        }
    )
}

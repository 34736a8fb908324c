/*
 * Labels component categories in simplified or traditional Chinese, depending on the app's Chinese
 * setting. isType accepts either spelling.
 */
package widget

import app.calligraphy.AppSettings

// 部件分类
enum class ComponentCategory(private val chs: String, private val cht: String = chs) {
    Structure("结构", "結構"),
    Radical("部首"),
    Stroke("笔画", "筆畫");

    fun getChinese() = AppSettings.getChineseVersion().getValue(chs, cht)

    fun isType(txt: String) = chs == txt || cht == txt
}

package app.calligraphy

import app.locale.LocaleText

/**
 * 尺寸: how long a work's text runs (LanrotiaWork.shuType, stored by name in column `shuType`).
 */
enum class ScriptLength(val chs: String, val cht: String = chs) {
    Short("短篇"),
    Long("长卷", "長卷");

    val chinese: String get() = LocaleText.select(chs, cht)
}

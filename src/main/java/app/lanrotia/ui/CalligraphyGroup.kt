/*
 * Lists calligrapher groups with their authors and a display name picked per locale through
 * LocaleText.
 */
package app.lanrotia.ui

import app.locale.LocaleText

/**
 * cht defaults to chs, so groups given one name show it in both scripts.
 */
enum class CalligraphyGroup(private val chs: String, private val cht: String = chs, val authors: List<String>) {
    ErWang("二王", authors = listOf("王羲之", "王献之")),
    Kai4("楷书四大家",
        "楷書四大家",
        listOf("欧阳询", "颜真卿", "柳公权", "赵孟頫"),
    ),
    Cao("草书", "草書", listOf("张旭", "怀素", "王铎")),
    Song4("宋四家", authors = listOf("苏轼", "黄庭坚", "米芾", "蔡襄")),
    Others("名家", authors = listOf()),
    ;

    val chinese get() = LocaleText.localized(chs, cht)
}

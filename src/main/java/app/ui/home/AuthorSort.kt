/*
 * Defines three ways to group calligraphers. Each constant carries two labels and an icon id, and
 * toMap sends the author list to the grouping function for that constant.
 */
package app.ui.home

import app.calligraphy.Calligrapher
import app.locale.LocaleText

enum class AuthorSort(
    private val chs: String,
    private val cht: String = chs,
    val icon: Int,
) {
    Famous("名家", icon = 2131165464),
    Dynasty("朝代", icon = 2131165333),
    Az("拼音", icon = 2131165427);

    val chinese: String
        get() = LocaleText.pick(this@AuthorSort.chs, this@AuthorSort.cht)

    fun toMap(authors: List<Calligrapher>): Map<String, List<Calligrapher>> = when (this) {
        Famous -> famousAuthorMap(authors)
        Az -> pinyinAuthorMap(authors)
        Dynasty -> dynastyAuthorMap(authors)
    }
}

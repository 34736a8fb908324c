package app.ui.tool

import app.calligraphy.Calligrapher
import app.calligraphy.CalligraphyScript

/** The filter button label: [title] when nothing is chosen, the one name, or "<first>等(n)". */
fun <T> selectionTitle(list: List<T>, title: String, getName: (T) -> String): String = when (list.size) {
    0 -> title
    1 -> getName(list.first())
    else -> "${getName(list.first())}等(${list.size})"
}

/** A calligrapher's name in the current script (simplified/traditional). */
val extractM2: (Calligrapher) -> String = { it.chineseName }

/** A script's long name (楷书, 行书 …). */
val getLongChineseAlt: (CalligraphyScript) -> String = { it.longChinese }

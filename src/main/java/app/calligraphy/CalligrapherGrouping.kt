package app.calligraphy

import app.ui.home.AuthorSort
import com.galterel.shufa.data.LanrotiaWork

/** The calligrapher grouping (名家 / 朝代 / 拼音) the user picked last ("authorSortType"). */
internal object CalligrapherGrouping {
    fun current(): AuthorSort = SortPreferences.getAuthorSortType()
}

/** The calligrapher who wrote this work, or null when none has the work's author name. */
fun LanrotiaWork.mapCalligrapher(): Calligrapher? =
    CalligrapherRepository.calligraphers().firstOrNull { it.name == author }

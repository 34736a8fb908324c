package model

import app.calligraphy.Calligrapher
import com.galterel.shufa.data.LanrotiaWork

/** The calligrapher of a work, or null when none is listed. */
fun calligrapherOf(work: LanrotiaWork): Calligrapher? = calligraphy.calligrapherOf(work)

/** The work's title in the user's script, its version (if any) in small type. */
fun displayName(work: LanrotiaWork): String {
    val name = work.chineseName() ?: work.name
    val version = work.chineseVersion()
    return if (version.isNullOrEmpty()) name else "$name<small> $version</small>"
}

package app.lanrotia.lambdas

import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork

/**
 * The comparators the works tab sorts with, picked by kind: 4 images by page index, 5 works by
 * name then version (the chooser sheet), 6 works with singles before those without, 7 works by
 * year (ceYear), 8 and 9 primary works first (applied after a shuffle, so equal works stay mixed),
 * 14 singles least broken first (the jizi base order, which sortWorks then regroups by author).
 */
class WorkComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        4 -> (a as LanrotiaImage).index.compareTo((b as LanrotiaImage).index)
        5 -> compareValuesBy(a as LanrotiaWork, b as LanrotiaWork, { it.name }, { it.version ?: "" })
        6 -> (b as LanrotiaWork).hasSingle().compareTo((a as LanrotiaWork).hasSingle())
        7 -> (a as LanrotiaWork).ceYear.compareTo((b as LanrotiaWork).ceYear)
        14 -> (a as LanrotiaSingle).brokenLevel.compareTo((b as LanrotiaSingle).brokenLevel)
        else -> (b as LanrotiaWork).primary.compareTo((a as LanrotiaWork).primary)
    }
}

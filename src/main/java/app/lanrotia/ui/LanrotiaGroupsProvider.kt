/*
 * Builds grouped data for a LanrotiaMainViewModel, with mode choosing the shape. Mode 0 returns an
 * ordered map from group name to calligraphers. Any other mode collects the works listed in each
 * category into a map and passes it, with the view model's work list, to buildWorkGroups. Every
 * lookup goes through CalligrapherRepository by exact name and skips names that have no match.
 */
package app.lanrotia.ui

import app.calligraphy.Calligrapher
import app.calligraphy.CalligrapherRepository
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel
import app.lanrotia.groups.buildWorkGroups

class LanrotiaGroupsProvider(
    private val viewModel: LanrotiaMainViewModel,
    private val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val groupedMap = LinkedHashMap<String, List<Calligrapher>>()

                // Starts with all featured calligraphers, and each named group removes its
                // members, so whatever is left goes under Others. The map keeps this same list, so
                // removals by groups that come after Others in entries order still change that
                // entry.
                val featuredCalligraphers = ArrayList(
                    CalligrapherRepository.calligraphers().filter { it.featured }
                )

                for (group in CalligraphyGroup.entries) {
                    if (group != CalligraphyGroup.Others) {
                        val calligraphers = ArrayList<Calligrapher>()
                        for (authorName in group.authors) {
                            val calligrapher = CalligrapherRepository.calligraphers().find { it.name == authorName }
                            if (calligrapher != null) {
                                calligraphers.add(calligrapher)
                            }
                        }
                        // A group is left out of the map when none of its author names matched.
                        if (calligraphers.isNotEmpty()) {
                            groupedMap[group.chinese] = calligraphers
                            featuredCalligraphers.removeAll(calligraphers.toSet())
                        }
                    } else if (featuredCalligraphers.isNotEmpty()) {
                        groupedMap[group.chinese] = featuredCalligraphers
                    }
                }
                groupedMap
            }
            else -> {
                val groupedMap = LinkedHashMap<String, List<Any>>()
                for (category in CalligraphyCategory.entries) {
                    // Works are separated by '、', and empty pieces from doubled or trailing
                    // separators are dropped.
                    val workNames = category.works.split('、').filter { it.isNotEmpty() }
                    val works = ArrayList<LanrotiaWork>()

                    for (name in workNames) {
                        val parts = name.split('/')
                        // A name containing a slash is matched on both book and author: "A/B"
                        // needs name A and author B, and any parts after the second are ignored.
                        // Otherwise only the name must match, and find takes the first hit.
                        val work = if (parts.size > 1) {
                            val bookName = parts[0]
                            val author = parts[1]
                            CalligrapherRepository.works().find { it.name == bookName && it.author == author }
                        } else {
                            CalligrapherRepository.works().find { it.name == name }
                        }
                        if (work != null) works.add(work)
                    }

                    val groupItems = ArrayList<Any>(works.size)
                    for (work in works) {
                        // Each work is wrapped in its own one-element list.
                        groupItems.add(listOf(work))
                    }

                    if (groupItems.isNotEmpty()) {
                        groupedMap[category.chinese] = groupItems
                    }
                }
                buildWorkGroups(viewModel.workList, groupedMap)
            }
        }
    }
}

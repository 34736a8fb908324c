package app.lanrotia.groups

import com.galterel.shufa.data.LanrotiaWork

/**
 * Organizes a grouping into stacks: in each group the works of one name (its versions) become
 * one stack, ordered as in [workList], placed where the first of them stood. Groups keep their
 * keys and order.
 */
fun buildWorkGroups(workList: List<LanrotiaWork>, groups: Any?): LinkedHashMap<Any, List<List<LanrotiaWork>>> {
    val result = LinkedHashMap<Any, List<List<LanrotiaWork>>>()
    val order = HashMap<LanrotiaWork, Int>()
    workList.forEachIndexed { i, w -> order[w] = i }
    (groups as? Map<*, *>)?.forEach { (key, value) ->
        val works = (value as? List<*>).orEmpty().flatMap { (it as? List<*>) ?: listOf(it) }.filterIsInstance<LanrotiaWork>()
        val stacks = LinkedHashMap<String, MutableList<LanrotiaWork>>()
        for (w in works) stacks.getOrPut(w.name) { ArrayList() }.add(w)
        result[key ?: ""] = stacks.values.map { s -> s.sortedBy { order[it] ?: Int.MAX_VALUE } }
    }
    return result
}

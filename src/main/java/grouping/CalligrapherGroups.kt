package grouping

import app.calligraphy.Calligrapher

/** Calligraphers grouped by dynasty, groups in dynasty order, each in its list order. */
fun groupCalligraphers(list: List<Calligrapher>): Map<Any, List<Calligrapher>> =
    list.sortedBy { it.dynasty.ordinal }.groupByTo(LinkedHashMap<Any, MutableList<Calligrapher>>()) { it.dynasty }

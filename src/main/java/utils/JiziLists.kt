package utils

import app.calligraphy.Calligrapher

/** Calligraphers grouped under their dynasty label, in list order. */
fun groupAuthors(list: List<Calligrapher>): Map<String, List<Calligrapher>> =
    list.groupByTo(LinkedHashMap()) { it.simpleName }

/** The items joined by "、", or [default] when there are none. */
fun <T> joinOrDefault(list: List<T>, default: String, transform: (T) -> String): String =
    if (list.isEmpty()) default else list.joinToString("、") { transform(it) }

package app.lanrotia.ui

/** A header entry's text: a string as it is, anything else by its own toString (HTML where the entry gives HTML). */
fun toDisplayString(item: Any?): String = item?.toString() ?: ""

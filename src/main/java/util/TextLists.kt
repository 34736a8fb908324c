package util

/** The items' strings joined by commas (no spaces), as the settings store lists. */
fun List<*>.joinWithComma(): String = joinToString(",")

/** The comma-separated parts of this string, without empty ones. */
fun String.splitNonEmpty(): List<String> = split(",").filter { it.isNotEmpty() }

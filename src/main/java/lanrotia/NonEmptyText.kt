package lanrotia

/** The string itself, or null when it is empty. */
fun String.nonEmptyOrNull(): String? = ifEmpty { null }

package format

/** The string itself, or null when it is null or empty. */
fun String?.nonEmptyOrNull(): String? = if (isNullOrEmpty()) null else this

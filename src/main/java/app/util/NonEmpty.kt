package app.util

/** This string, or null when it is empty. */
fun String.nonEmptyOrNull(): String? = ifEmpty { null }

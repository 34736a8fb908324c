package app.resource

/**
 * The UI text under [key] in the app's string tables, in the active script; see
 * UiHelper.localize (an unknown key comes back as itself).
 */
fun localize(key: String): String = UiHelper.localize(key)

/** Receiver form of [localize]: `"search".localize()`. */
@JvmName("localizeKey")
fun String.localize(): String = UiHelper.localize(this)

/** Property form of [localize]: `"inset_gap".localize`. */
val String.localize: String get() = UiHelper.localize(this)

package app.locale

import app.calligraphy.AppSettings

/**
 * Picks the simplified or the traditional form of a text (or of any pair of values) by the app's
 * Chinese version, AppSettings.getChineseVersion(); ChineseVersion.getValue does the choosing.
 * A missing traditional form (null or empty) falls back to the simplified one, so a record with
 * only a simplified name still shows it in traditional mode.
 */
object LocaleText {

    @JvmStatic
    fun <T> pick(chs: T, cht: T): T =
        if (cht == null) chs else AppSettings.getChineseVersion().getValue(chs, cht)

    // The same choice under the names its callers use.
    @JvmStatic fun <T> select(chs: T, cht: T): T = pick(chs, cht)
    @JvmStatic fun <T> choose(chs: T, cht: T): T = pick(chs, cht)
    @JvmStatic fun <T> localized(chs: T, cht: T): T = pick(chs, cht)

    /** Receiver form: `"简体".localizedWith("繁體")`. */
    @JvmStatic fun String.localizedWith(cht: String?): String = pick(this, cht) ?: this
}

package appcontext

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.calligraphy.AppSettings
import app.calligraphy.Calligrapher
import app.calligraphy.CalligrapherRepository
import app.calligraphy.CalligraphyScript
import app.ui.dashboard.SettingKey
import com.galterel.shufa.App
import com.galterel.shufa.model.ChineseVersion

/** The application context for code outside activities, and the simplified/traditional switch. */
object AppContextHolder {
    @JvmStatic fun getContext(): Context = App.context
    @JvmStatic fun appContext(): Context = App.context
    @JvmStatic fun context(): Context = App.context
    @JvmStatic fun get(): Context = App.context

    @JvmStatic fun isTraditional(): Boolean = AppSettings.getChineseVersion().isTraditional

    @JvmStatic fun setTraditional(traditional: Boolean) {
        val version = if (traditional) ChineseVersion.Traditional else ChineseVersion.Simplified
        AppSettings.putString2(SettingKey.Language.key, version.toString())
        AppSettings.detectChineseVersion()
    }

    // ---- jizi filters (集字): the page-wide script and calligrapher filters, persisted in AppSettings.

    private const val KEY_FILTER_FONTS = "jiziFilterFonts"
    private const val KEY_FILTER_AUTHORS = "jiziFilterAuthors"

    private fun splitSetting(key: String): List<String> =
        (AppSettings.getString2(key, "") ?: "").split(",").filter { it.isNotEmpty() }

    /** The scripts chosen in the jizi filter, as saved under "jiziFilterFonts" (enum names, comma-joined). */
    @JvmStatic fun loadPrimarySetting(): List<CalligraphyScript> =
        splitSetting(KEY_FILTER_FONTS).mapNotNull { n -> CalligraphyScript.entries.firstOrNull { it.name == n } }

    /** The calligraphers chosen in the jizi filter, as saved under "jiziFilterAuthors" (names, comma-joined). */
    @JvmStatic fun loadSecondarySetting(): List<Calligrapher> {
        val names = splitSetting(KEY_FILTER_AUTHORS)
        if (names.isEmpty()) return emptyList()
        val all = CalligrapherRepository.allAuthors()
        return names.mapNotNull { n -> all.firstOrNull { it.name == n } }
    }

    /** The shared state behind the page filters (JiziPageViewModel's companion holds the same objects). */
    @JvmStatic val fontFilterState: MutableState<List<CalligraphyScript>> by lazy { mutableStateOf(loadPrimarySetting()) }
    @JvmStatic val authorFilterState: MutableState<List<Calligrapher>> by lazy { mutableStateOf(loadSecondarySetting()) }

    /** The page-wide script filter. */
    @JvmStatic val filterFonts: List<CalligraphyScript> get() = fontFilterState.value

    /** Stores and publishes a new script filter. */
    @JvmStatic fun updateList(list: List<CalligraphyScript>) {
        AppSettings.putString2(KEY_FILTER_FONTS, list.joinToString(",") { it.name })
        fontFilterState.value = list
    }

    @JvmStatic fun getPageFilterAuthors(): List<Calligrapher> = authorFilterState.value

    /** Stores and publishes a new calligrapher filter. */
    @JvmStatic fun setPageFilterAuthors(list: List<Calligrapher>) {
        AppSettings.putString2(KEY_FILTER_AUTHORS, list.joinToString(",") { it.name })
        authorFilterState.value = list
    }

    /** The page-wide calligrapher filter that the author toggles edit. */
    @JvmStatic var selectedAuthors: List<Calligrapher>
        get() = getPageFilterAuthors()
        set(value) = setPageFilterAuthors(value)
}

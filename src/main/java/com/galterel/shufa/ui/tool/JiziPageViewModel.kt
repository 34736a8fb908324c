package com.galterel.shufa.ui.tool

import androidx.compose.runtime.mutableStateOf
import appcontext.AppContextHolder
import app.calligraphy.Calligrapher
import app.calligraphy.CalligraphyScript
import app.calligraphy.JiziPreferences
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseViewModel
import app.ui.dashboard.ShufaDataSupplier
import app.locale.LocaleText.localizedWith as orTraditional

class JiziPageViewModel : BaseViewModel() {

    /**
     * Starts from the last saved jizi text.
     */
    val text = mutableStateOf(
        JiziPreferences.lastJiziText.let { if (it.isEmpty()) "" else it }
    )
    /**
     * Page items are built only on first access.
     */
    val pageItems = lazy { LinkedHashMap<Int, androidx.compose.runtime.MutableState<Boolean>>() }
    override fun getHistorySource(): HistorySource = HistorySource.Jizi
    // Picks the simplified or the traditional wording
    override fun getEmptySearchMessage(): String = "集字文本不能为空".orTraditional("集字文本不能為空")
    val showDialog = mutableStateOf(false)
    val showMenu = mutableStateOf(false)
    /** The calligrapher and script filter panels of the page; at most one is open. */
    val showAuthorFilter = mutableStateOf(false)
    val showFontFilter = mutableStateOf(false)
    val flagA get() = showAuthorFilter
    val flagB get() = showFontFilter

    /**
     * Loaded once, when the class is first used, and shared by every instance, so a change shows
     * on all pages.
     */
    companion object {
        val primarySetting = mutableStateOf(AppContextHolder.loadPrimarySetting())
        val secondarySetting = mutableStateOf(AppContextHolder.loadSecondarySetting())

        /** The script filter (jiziFilterFonts) under the names its readers use. */
        val defaultOne get() = AppContextHolder.fontFilterState
        val fontList get() = defaultOne
        val fontOptions get() = defaultOne

        /** The calligrapher filter (jiziFilterAuthors) under the names its readers use. */
        val defaultTwo get() = AppContextHolder.authorFilterState
        val authorList get() = defaultTwo
        val calligrapherOptions get() = defaultTwo

        fun loadFilterFonts(): List<CalligraphyScript> = defaultOne.value
        fun loadFilterAuthors(): List<Calligrapher> = defaultTwo.value
        fun saveFilterAuthors(list: List<Calligrapher>) = AppContextHolder.setPageFilterAuthors(list)
    }
}

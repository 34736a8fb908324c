package com.galterel.shufa.ui.tool

import androidx.compose.runtime.mutableStateOf
import appcontext.AppContextHolder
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
    val pageItems = lazy(ShufaDataSupplier.pageItemsInitializer)
    override val historySource: HistorySource get() = HistorySource.Jizi
    // Picks the simplified or the traditional wording
    override val emptySearchMessage: String get() = "集字文本不能为空".orTraditional("集字文本不能為空")
    val showDialog = mutableStateOf(false)
    val showMenu = mutableStateOf(false)

    /**
     * Loaded once, when the class is first used, and shared by every instance, so a change shows
     * on all pages.
     */
    companion object {
        val primarySetting = mutableStateOf(AppContextHolder.loadPrimarySetting())
        val secondarySetting = mutableStateOf(AppContextHolder.loadSecondarySetting())
    }
}

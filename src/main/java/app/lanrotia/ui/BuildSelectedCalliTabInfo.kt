package app.lanrotia.ui

import app.calligraphy.AppSettings
import app.calligraphy.CalligraphyScript
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel

/**
 * Selects the script tab of the collection page (null: all scripts): kept in "btFontSelected"
 * (read back by the view model) and applied to the groups.
 */
fun LanrotiaMainViewModel.buildSelectedCalliTabInfo(script: CalligraphyScript?) {
    selectedFont.value = script
    AppSettings.putString("btFontSelected", script?.name ?: "")
    applyBigFontFilter()
}

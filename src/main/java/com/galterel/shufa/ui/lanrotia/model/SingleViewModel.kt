package com.galterel.shufa.ui.lanrotia.model

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.model.BaseDrawViewModel
import app.theme.AppColors.accentColor as primaryColor
import app.calligraphy.AppSettings

class SingleViewModel: BaseDrawViewModel() {
    override fun getHistorySource(): HistorySource = HistorySource.SearchLanrotia
    val strokes = ArrayList<LanrotiaSingle>()
    val undoCount = mutableIntStateOf(0)
    val redoCount = mutableIntStateOf(0)

    /** The single characters paged through: the same list as [strokes]. */
    val singles: ArrayList<LanrotiaSingle> get() = strokes

    /** The index of the shown page: the same state as [redoCount], under the names the pages use. */
    val selectedIndex get() = redoCount
    val currentIndex get() = redoCount
    @JvmField
    val currentPage = redoCount

    /** The dialog host, under the name the Java coroutines read. */
    @JvmField
    val confirmDialog = messageHost

    /** Whether the correction (勘误) sheet is shown: the isSearching flag its sheet actions set and clear. */
    val showKanwuDialog get() = isSearching

    /** The correction report: its text (query, prefilled by the menu) and its shown flag. */
    val reportText get() = query
    val showReport get() = isSearching

    /** [messageHost] under the name the page menu uses. */
    val dialogState get() = messageHost

    companion object{
        // Companion state is shared by every instance and is read from settings once.
        @JvmField
        val brushWidths = listOf(10, 15, 20)
        @JvmField
        val drawColors = listOf(
            primaryColor,
            Color.Blue, Color.Yellow, Color.Green)
        // This has as many entries as drawColors.
        @JvmField
        val eraserColors = listOf(Color.White, Color.White, Color.Black, Color.Black)
        // The modulo keeps the stored index in range: a stored 4 with three widths gives index 1,
        // so width 15. The default 1 also gives 15.
        @JvmField
        val drawWidthState = mutableIntStateOf(brushWidths[AppSettings.getInt2("drawWidthKey", 1) % brushWidths.size])
        @JvmField
        val drawColorState = mutableStateOf(drawColors[AppSettings.getInt2("drawColor", 0) % drawColors.size])
    }
}

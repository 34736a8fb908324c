package com.galterel.shufa.ui.lanrotia.model

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseDrawViewModel
import app.theme.AppColors.accentColor as primaryColor
import app.calligraphy.AppSettings

class SingleViewModel: BaseDrawViewModel() {
    override fun getHistorySource(): HistorySource = HistorySource.SearchLanrotia
    val strokes = ArrayList<Any?>()
    val undoCount = mutableIntStateOf(0)
    val redoCount = mutableIntStateOf(0)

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

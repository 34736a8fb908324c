/*
 * Lists the puzzle layouts, each with a display label, a drawable icon and a layout manager. Every
 * property is a getter evaluated on each read, and several read PuzzleSetting.JinMode, so toggling
 * that setting changes labels and icons on the next access. Each read of layoutManager builds a
 * new manager instance.
 */
package app.ui.tool

import app.layout.CellLayoutManager
import app.locale.LocaleText.localizedWith as chineseVariant
import app.puzzle.PuzzleLayoutManager
import app.puzzle.ColumnLayoutManager as t_2
import app.ui.tool.PuzzleSetting as Global
import com.galterel.shufa.R

/**
 * cht defaults to chs, so Doufang shows the same text in either variant.
 */
enum class PuzzleLayout(private val chs:String, private val cht:String=chs) {
    SingleRow("单行", "單行"), SingleColumn("单列", "單列"), Multi("多列", "多行"),
    Duilian("对联", "對聯"), Doufang("斗方");

    private val puzzleJinMode: Boolean get() = Global.JinMode.value as Boolean

    // Picks the second value while JinMode is on.
    private fun <T> otherwise(normal: T, jin: T): T = if (puzzleJinMode) jin else normal

    val chinese: String get() = when(this) {
        // Multi chooses its label by JinMode, not locale: with JinMode on it shows cht "多行",
        // otherwise chs "多列".
        Multi -> if (puzzleJinMode) cht else chs
        else -> chs.chineseVariant(cht)
    }
    val icon: Int get() = when (this) {
        SingleRow -> otherwise(R.drawable.layout1, R.drawable.layout12)
        Multi -> otherwise(R.drawable.layout2, R.drawable.layout22)
        SingleColumn -> R.drawable.layout11
        Duilian -> R.drawable.layout3
        Doufang -> R.drawable.layout4
    }
    /**
     * SingleRow, SingleColumn and Doufang share CellLayoutManager with arguments 1, 2 and 0.
     */
    val layoutManager: PuzzleLayoutManager get() = when(this) {
        SingleRow -> CellLayoutManager(1)
        Multi -> t_2(1)
        SingleColumn -> CellLayoutManager(2)
        Duilian -> t_2(0)
        Doufang -> CellLayoutManager(0)
    }
    companion object {
        /**
         * Duilian and Doufang are left out of this list.
         */
        val BASIC_TYPES by lazy { listOf(SingleRow, SingleColumn, Multi) }
    }
}

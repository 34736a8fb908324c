package app.lanrotia.lambdas

import androidx.compose.runtime.MutableState
import app.calligraphy.BooleanPreference
import app.locale.LocaleText
import app.theme.LookupSource
import app.ui.compose.UiEventHandler
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * How a list of works is ordered and grouped (stored by name under "orderType").
 */
enum class OrderType(val chs: String, val cht: String = chs) {
    Author("书法家", "書法家"),
    Az("拼音"),
    Default("默认", "默認"),
    TimeAsc("年代升序", "年代昇序"),
    TimeDesc("年代降序"),
    Font("书体", "書體"),
    Type("载体", "載體");

    val chinese: String get() = LocaleText.select(chs, cht)

    /** Click action of this entry in the order menu: select it, save it, regroup, close the menu. */
    fun clicked(viewModel: LanrotiaViewModel, menuExpanded: MutableState<Boolean>): () -> Unit {
        val handler = UiEventHandler(viewModel, this, menuExpanded, 5)
        return { handler.invoke() }
    }

    companion object {
        /** Whether work lists show as a list rather than a grid (setting "listView"). */
        var listView: Boolean by BooleanPreference("listView", false)

        /** Pinyin initial letter → the characters whose reading starts with it (raw swatch2char). */
        @Suppress("UNCHECKED_CAST")
        val azMap: Map<Char, List<Char>> by lazy { LookupSource.Option21() as Map<Char, List<Char>> }

        /** Character → the pinyin initial letter it is listed under in [azMap]. */
        val charAz: Map<Char, Char> by lazy { azMap.flatMap { (az, chars) -> chars.map { it to az } }.toMap() }
    }
}

package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.calligraphy.AppSettings
import app.calligraphy.CalligraphyScript
import app.locale.LocaleText
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel

/*
 * The actions and menu texts ListContent's menus name by their old merged classes
 * (EntryMenuAction, CallbackAdapter, RememberedLambdas, SingleComposables' texts).
 */

/** Home font menu entry: selects the entry's script, shows its label and closes the menu. */
class EntryMenuAction(
    private val model: HomeViewModel,
    private val entry: Map.Entry<*, *>,
    private val expanded: MutableState<Boolean>,
    private val label: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        model.selectFont(entry.key as CalligraphyScript?)
        (label as MutableState<Any?>).value = entry.value
        expanded.value = false
    }
}

/** A history keyword tap handed on to the page's handler; a null keyword is ignored. */
class CallbackAdapter(private val onItemSelected: (String) -> Unit, private val kind: Int) : (String?) -> Unit {
    override fun invoke(keyword: String?) {
        if (keyword != null) onItemSelected(keyword)
    }
}

/** The remembered menu actions of the work page's overflow menu and the colour setter. */
object RememberedLambdas {
    /**
     * 2: shows or hides the work page's thumbnail bar (stored) and closes the menu; any other
     * index only closes the menu.
     */
    fun rememberIndexedItem(index: Int, expanded: MutableState<Boolean>): () -> Unit = {
        if (index == 2) {
            val bar = WorkViewModel.showThumbnailBar
            bar.value = !bar.value
            AppSettings.putBoolean2("showThumbnailBar", bar.value)
        }
        expanded.value = false
    }

    /** A setter that stores each value it is given in [state]. */
    @Suppress("UNCHECKED_CAST")
    fun rememberIndexedValue(index: Int, state: MutableState<*>): (Any?) -> Unit =
        { value -> (state as MutableState<Any?>).value = value }
}

/** Texts of the single page's overflow menu (ListContent type 2). */
object SingleMenuTexts {
    /** Mode 1 of SingleItemAction: the original photo. */
    val firstMenuText: @Composable () -> Unit = { Text(LocaleText.pick("查看原图", "查看原圖")) }

    /** Mode 2 of SingleItemAction: the error report. */
    val secondMenuText: @Composable () -> Unit = { Text(LocaleText.pick("勘误", "勘誤")) }
}

/*
 * Packs the arguments of one of three composable calls into a single (Composer, Int) -> Unit
 * object. The kind value picks which call invoke makes, and the three Any? slots are cast back to
 * that call's parameter types. Kind 0 renders a dashboard row, kind 1 a FilterView, and any other
 * kind a HistoryBar.
 */
package app.ui.dashboard

import androidx.compose.runtime.Composer
import app.ui.compose.updateChangedFlags
import androidx.compose.ui.graphics.Color

import app.ui.tool.FilterView
import app.view.compose.HistoryBar

// In the five-argument form, flags carries the filter's int argument and mask the changed flags
class ComposableDispatcher2(
    private val flags: Int,
    private val first: Any?,
    private val mask: Int,
    private val second: Any?,
    private val kind: Int,
    private val third: Any?
) : (Composer, Int) -> Unit {

    /**
     * Maps the FilterView arguments onto the slots: value to flags, onClick to first, changed to
     * mask, title to second, content to third, with kind fixed at 1.
     */
    constructor(
        title: String,
        value: Int,
        onClick: () -> Unit,
        content: (Composer, Int) -> Unit,
        changed: Int
    ) : this(value, onClick, changed, title, 1, content)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        // The changed value comes from a stored field with its lowest bit set, passed through
        // updateChangedFlags, rather than from the Int argument. A slot whose value does not match
        // its kind throws ClassCastException.
        when (kind) {
            0 -> (first as DashboardItem).dashboardRowItem(
                second as String, third as Color, composer, updateChangedFlags(flags or 1), mask
            )
            1 -> FilterView(
                second as String, flags, first as () -> Unit, third as (Composer, Int) -> Unit,
                composer, updateChangedFlags(mask or 1)
            )
            else -> HistoryBar(
                first as List<String?>, second as (String?) -> Unit, third as () -> Unit,
                composer, updateChangedFlags(flags or 1), mask
            )
        }
    }
}

/*
 * Acts as one function object whose job is chosen by kind: with kind 0 it takes a LazyListScope
 * and adds the home list items, and with any other kind it takes a DrawerValue, mirrors it into
 * showDialog and returns true.
 */
package app.ui.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DrawerValue
import app.lanrotia.ui.ScreenLambda
import com.galterel.shufa.ui.home.HomeViewModel

internal class HomeContentLambda(
    private val viewModel: HomeViewModel,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> {
            val value = viewModel.todayWork.value
            // The today-work item is added only while todayWork holds a value.
            if (value != null) {
                (p1 as LazyListScope).item(
                    content = todayWorkItem(
                        value,
                        4
                    )
                )
            }
            // The group section is added only when activeGroups has an entry, and the Segment item
            // follows in every case.
            if (viewModel.activeGroups.value.isNotEmpty()) {
                (p1 as LazyListScope).item(content = HomeSectionLambda(viewModel, 1))
            }
            (p1 as LazyListScope).item(content = Segment.instance)

        }
        else -> {
            when (val value = p1 as DrawerValue) {
                DrawerValue.Open -> viewModel.showDialog.value = true
                else -> viewModel.showDialog.value = false
            }
            true
        }
    }
}

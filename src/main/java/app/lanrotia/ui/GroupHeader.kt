/*
 * Draws one group's sticky header and toggles the collapsed flag passed in for that group. The
 * count comes from the entry's value. The icon shows the opposite of that flag.
 */
package app.lanrotia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.tool.ExpandableIcon

/**
 * Sticky header of one group in grid mode: "key(count)"; a tap collapses or expands the group.
 * [itemSpacing] (dp) is the horizontal inset of the grid below it.
 */
class GroupHeader(
    private val entry: Map.Entry<*, *>,
    private val collapsedState: MutableState<Boolean>,
    private val itemSpacing: Float,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The scope and the changed mask are not used. composeWith runs the body with the given
     * composer and a changed mask of 0.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeWith(composer) {
        // A value that is not a Collection counts as 0. For example, a list of 8 works gives 8,
        // and a null value gives 0.
        val count = (entry.value as? Collection<*>)?.size ?: 0
        // clickable comes before both paddings, so the whole padded row takes taps. The start
        // inset follows itemSpacing, and the end inset is a fixed 5 dp.
        Row(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .clickable { collapsedState.value = !collapsedState.value }
                .padding(vertical = 4.dp)
                .padding(start = itemSpacing.dp, end = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) takes the free width, which keeps the icon and the 10 dp gap at the end.
            // For example, key "楷书" with 8 works reads "楷书(8)".
            Text("${entry.key}($count)", Modifier.weight(1f), MaterialTheme.colorScheme.tertiaryContainer, fontSize = 14.sp)
            // The icon is passed the expanded state, which is the negation of collapsedState.
            ExpandableIcon(!collapsedState.value, 13.dp)
            horizontalSpacer(10.dp)
        }
    }
}

package app.jizi

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.ui.tool.JiziActivity

/**
 * One character slot of the jizi row: the character of [data] at [index] (marked when it is in
 * [selected] or is the current slot, [primaryIndex]); a tap makes it the current slot and resets
 * the candidate position ([secondaryIndex]). [state] is the page's candidate state (read so the
 * slot follows it).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LazyItemScope.JiziListItem(
    data: List<Any?>,
    selected: ArrayList<Any?>,
    state: State<Any?>,
    activity: JiziActivity,
    primaryIndex: MutableIntState,
    secondaryIndex: MutableIntState,
    index: Int,
) {
    state.value
    val item = data.getOrNull(index)
    val current = primaryIndex.intValue == index
    val color = if (current || item in selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
    Box(
        Modifier
            .padding(3.dp)
            .size(44.dp)
            .border(if (current) 2.dp else 1.dp, color, RoundedCornerShape(3.dp))
            .clickable {
                primaryIndex.intValue = index
                secondaryIndex.intValue = 0
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(item?.toString().orEmpty(), color = color, fontSize = 20.sp)
    }
}

/*
 * Draws a sidebar indexer's preview bubble as the content of an AnimatedVisibility block. When a
 * selected index is present, the matching entry of items appears in large white text on a rounded
 * accent-colored box. The box's alpha animates toward 1 or 0 as visible.isVisible() changes. A
 * launched effect then sets visible to false stateKey milliseconds after each change, so the
 * bubble fades out by itself.
 */
package app.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.home.runWithComposer
import kotlinx.coroutines.delay

class SidebarIndexerItemLambda(
    val stateKey: Long,
    val items: List<String>,
    val visible: MutableState<Boolean?>,
    val selectedIndex: MutableState<Int?>
) : Function3<AnimatedVisibilityScope?, Composer?, Int, Unit> {
    /**
     * The AnimatedVisibilityScope and the Int are unused, and the composer must be non-null
     * because of the !!.
     */
    override fun invoke(
        p1: AnimatedVisibilityScope?,
        p2: Composer?,
        p3: Int
    ) = runWithComposer(p2!!) {
        // The target is 1 while visible and 0 otherwise, and animateFloatAsState eases toward it,
        // so hiding fades rather than cutting out.
        val alpha by animateFloatAsState(if (visible.isVisible()) 1f else 0f)
        // Keyed on visibility, the effect restarts on each flip and uses stateKey as milliseconds;
        // after becoming false it runs once more, writes false again, and the unchanged key ends
        // the cycle.
        LaunchedEffect(visible.isVisible()) {
            delay(stateKey)
            visible.value = false
        }
        // 有选中项时显示其文字预览
        val index = selectedIndex.getIndexValue()
        // Only a non-negative index shows the box, and it must also lie within items, e.g. 0 to 25
        // for 26 entries.
        if (index > -1) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .widthIn(min = 100.dp)
                    .background(
                        color = AppColors.accentColor().copy(alpha = 0.95f),
                        shape = MaterialTheme.shapes.medium
                    )
                    .alpha(alpha)
                    .padding(20.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = items[index],
                    color = Color.White,
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }


}

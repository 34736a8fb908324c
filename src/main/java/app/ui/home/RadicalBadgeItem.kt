/*
 * Draws one radical as a clickable tile with a badge. The badge comes from LambdaContent built
 * from the state and the radical text, and a click runs NavigateToCategoryAction for that radical.
 * The tile height is the given size. A one-character radical gets a square tile, while longer text
 * gets a tile as wide as its content plus horizontal padding.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import widget.ComposableContent
import app.theme.getSecondBrand
import app.theme.getThirdBrand
import app.ui.compose.LambdaContent

internal class RadicalBadgeItem(
    private val state: State<*>,
    private val viewModel: ComposableContent
) : @Composable (Dp, Int, String) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3, p4, p5)
    @Composable
    override fun invoke(size: Dp, badge: Int, rad: String) {
        // The offset moves the whole badged tile down by 2dp.
        BadgedBox(
            badge = LambdaContent(8, state, rad),
            modifier = Modifier.offset(y = 2.dp)
        ) {
            // The modifier order matters: clip comes before background and border so both follow
            // the small shape, and clickable comes before padding so the padded area also takes
            // clicks.
            Box(
                modifier = if (rad.length > 1) {
                    Modifier
                        .height(size - 0.dp)
                        .wrapContentWidth()
                } else {
                    Modifier
                        .height(size - 0.dp)
                        .width(size - 0.dp)
                }.clip(MaterialTheme.shapes.small)
                    .background(MaterialTheme.colorScheme.surfaceContainer)
                    .border(
                        0.3.dp, getThirdBrand(
                            MaterialTheme.colorScheme
                        ), MaterialTheme.shapes.small
                    )
                    .clickable(onClick = NavigateToCategoryAction(viewModel, rad, 0))
                    .then(
                        if (rad.length > 1) {
                            // Padding is added only to multi-character tiles, whose width wraps
                            // content, because a square tile has a fixed width.
                            Modifier.padding(horizontal = 7.dp)
                        } else {
                            Modifier
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The text is centred in the tile by the box's contentAlignment.
                Text(
                    modifier = Modifier,
                    text = rad,
                    color = getSecondBrand(
                        MaterialTheme.colorScheme
                    ),
                    fontSize = 17.5.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }

}

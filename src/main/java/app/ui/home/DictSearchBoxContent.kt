/*
 * Draws a dictionary-kind chip that shows dictState's label and a down arrow, with a DropdownMenu
 * under it that is shown while expanded.value is true. The chip's click and the menu's dismiss use
 * handlers from JsonPathHelpers.rememberIndexedItem over expanded. The menu's single row clicks
 * into a remembered GroupHeader built from both states, so all three coordinate only through the
 * two MutableState fields the caller passes in.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.getThirdBrand
import app.util.codec.JsonPathHelpers
import com.galterel.shufa.ui.home.HomeViewModel
import widget.DictSearchKind

/**
 * Keeps no state of its own; expanded and dictState belong to the caller, so changing them
 * elsewhere recomposes this content.
 */
class DictSearchBoxContent(
    private val containerColor: Color,
    private val cornerRadius: Dp,
    private val expanded: MutableState<Boolean>,
    private val dictState: MutableState<DictSearchKind>,
    private val viewModel: HomeViewModel
) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)

    @Composable
    override fun invoke() {
        // The chip fills the parent's height but is only as wide as its content, and the
        // DropdownMenu is placed relative to this Box.
        Box(
            modifier = Modifier.fillMaxHeight().wrapContentWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the start corners are rounded; start follows the layout direction, so in
            // right-to-left layouts the rounding moves to the right side.
            val shape = RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = 0.dp,
                bottomStart = cornerRadius,
                bottomEnd = 0.dp
            )
            // The onClick reproduces remember by hand: rememberedValue gives Composer.Empty on the
            // first composition, which falls through to the helper, and later passes reuse the
            // stored handler. Background and clickable come before padding, so both cover the 10/5
            // dp padding.
            Row(
                modifier = Modifier
                    .background(containerColor, shape)
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .clickable(
                        // The helper builds the handler and stores it in the slot table itself
                        onClick = (currentComposer.rememberedValue().takeIf { it != Composer.Empty }
                            ?: JsonPathHelpers.rememberIndexedItem(17, expanded, currentComposer)) as () -> Unit
                    )
                    .padding(start = 10.dp, end = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Reading dictState.value subscribes this label, so assigning a new kind updates
                // it on recomposition.
                Text(
                    text = dictState.value.chinese,
                    color = getThirdBrand(MaterialTheme.colorScheme),
                    fontSize = 14.sp
                )
                Icon(
                    imageVector = Icons.Rounded.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // Dismissal uses the same stored-value lookup as the chip's click, with 18 as the
            // helper's first argument.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = (currentComposer.rememberedValue().takeIf { it != Composer.Empty }
                    ?: JsonPathHelpers.rememberIndexedItem(18, expanded, currentComposer)) as () -> Unit,
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surfaceContainer)
                    .wrapContentSize()
            ) {
                // Here clickable follows padding, so unlike the chip the tap area excludes the
                // padding.
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 10.dp, end = 5.dp)
                        .clickable(
                            onClick = remember {
                                // Built once for this slot with no keys; it captures the
                                // MutableState objects rather than their values, so later clicks
                                // see the current state.
                                GroupHeader(
                                    dictState = dictState,
                                    expanded = expanded,
                                    stringResourceId = 0
                                )
                            }
                        ),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // This label reads viewModel.searchKind rather than dictState.
                    Text(
                        text = viewModel.searchKind.value.otherwise.chinese,
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                }
            }
        }
    }

}

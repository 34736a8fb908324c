/*
 * Fills a single-choice segmented button row with one 40 dp wide button per character, each
 * labelled by GhyCharLabel. The shared selectedIndex decides which button is active, and a click
 * writes that button's index back into it, so selection lives with the caller. Active buttons use
 * the surface-variant container with the second and third brand colours for content and border.
 * Inactive buttons are transparent, with the image-border colour on their border.
 */
package app.ui.tool

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.getImageBorder
import app.theme.getSecondBrand
import app.theme.getThirdBrand

class SegmentedButtonRowContent(
    private val characters: List<Char>,
    private val selectedIndex: MutableIntState
) {
    /**
     * Declared on SingleChoiceSegmentedButtonRowScope because SegmentedButton can only be called
     * in that scope.
     */
    @Composable
    operator fun SingleChoiceSegmentedButtonRowScope.invoke() {
        // Position, not character, drives selection and shape, so duplicate characters are still
        // separate buttons. itemShape uses index and count to give only the outer ends the 5 dp
        // rounded corners. With three characters, index 0 rounds its start side, index 2 its end
        // side, and index 1 stays square.
        characters.forEachIndexed { charIndex, chars ->
            SegmentedButton(
                selected = charIndex == selectedIndex.intValue,
                onClick = { selectedIndex.intValue = charIndex },
                shape = SegmentedButtonDefaults.itemShape(
                    index = charIndex,
                    count = characters.size,
                    baseShape = RoundedCornerShape(5.dp),
                ),
                icon = {},
                colors = SegmentedButtonDefaults.colors().copy(
                    activeContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                    activeContentColor = MaterialTheme.colorScheme.getSecondBrand(),
                    activeBorderColor = MaterialTheme.colorScheme.getThirdBrand(),

                    inactiveContainerColor = Color.Transparent,
                    inactiveContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    inactiveBorderColor = MaterialTheme.colorScheme.getImageBorder(),
                ),
                modifier = Modifier
                    .defaultMinSize(minHeight = 1.dp)
                    .width(40.dp)
                    .background(Color.Transparent)
            ) {
                // A new GhyCharLabel is built for this button's character on each recomposition
                // and invoked at once to draw the label.
                GhyCharLabel(ch = chars)()
            }
        }
    }
}

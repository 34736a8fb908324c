/*
 * Draws one segmented button per page title in a single-choice segmented row, using a shared
 * integer state as the selected page. Each segment reads that state to mark itself selected, and
 * its click action writes its own index back.
 */
package app.ui.tool

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.getImageBorder
import app.theme.getSecondBrand
import app.theme.getThirdBrand
import app.ui.SetIntStateAction
import com.galterel.shufa.ui.tool.JhzViewModel

class JhzSegmentedRowContent(
    private val viewModel: JhzViewModel,
    private val selectedIndex: MutableIntState
) {
    @Composable
    operator fun SingleChoiceSegmentedButtonRowScope.invoke() {
        viewModel.pageTitles.forEachIndexed { i, title ->
            SegmentedButton(
                modifier = Modifier
                    .defaultMinSize(minHeight = 1.dp)
                    .background(Color.Transparent),
                selected = i == selectedIndex.intValue,
                onClick = remember(i) { SetIntStateAction(i, selectedIndex, 6) },
                shape = SegmentedButtonDefaults.itemShape(i, viewModel.pageTitles.size, RoundedCornerShape(5.dp)),
                colors = SegmentedButtonDefaults.colors().copy(
                    activeContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                    activeContentColor = getSecondBrand(MaterialTheme.colorScheme),
                    activeBorderColor = getThirdBrand(MaterialTheme.colorScheme),
                    inactiveContainerColor = Color.Transparent,
                    inactiveContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    inactiveBorderColor = getImageBorder(MaterialTheme.colorScheme)
                ),
                icon = {},
                label = SegmentLabelContent(title)
            )
        }
    }
}

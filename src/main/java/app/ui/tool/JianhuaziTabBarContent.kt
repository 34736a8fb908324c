/*
 * Draws one Tab per category name from JhzViewModel, with the selection held in a MutableIntState
 * that the caller supplies and shares with whatever reads the selected index. Reading intValue
 * during composition makes the row recompose when a tab click writes a new index.
 */
package app.ui.tool

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.getSecondBrand
import com.galterel.shufa.ui.tool.JhzViewModel

class JianhuaziTabBarContent(
    private val viewModel: JhzViewModel,
    private val tabHeight: Dp,
    private val selectedTabIndex: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        viewModel.categoryNames.forEachIndexed { i, name ->
            val selected = i == selectedTabIndex.intValue
            // The label colour goes to TabItemContent directly. Unselected labels use 0.65 alpha
            // here, while the Tab's own unselected content colour uses 0.55.
            val textColor = if (selected) {
                MaterialTheme.colorScheme.getSecondBrand()
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.65f)
            }
            Tab(
                selected = selected,
                onClick = { selectedTabIndex.intValue = i },
                modifier = Modifier
                    .widthIn(
                        min = 80.dp
                    )
                    .height(tabHeight),
                selectedContentColor = MaterialTheme.colorScheme.getSecondBrand(),
                unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.55f),
                content = {
                    TabItemContent(
                        selected = selected,
                        label = name,
                        color = textColor
                    )
                }
            )
        }
    }
}

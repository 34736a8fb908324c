/*
 * Renders a toolbar row with a back button, a forward button, and an overflow icon that opens a
 * dropdown. The canGoBack and canGoForward states are read during composition, so a change to
 * either one enables or disables its button on the next recomposition. Clicking the icon sets
 * showOverflowMenu to true and a dismiss request sets it back to false. The same state is also
 * passed to LambdaContent, which fills the menu.
 */
package app.lanrotia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.LambdaContent
import app.resource.clickable
import app.resource.loadPainter
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.ColorFilters
import com.galterel.shufa.R
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel

class NavigationBarContent(
    private val canGoBack: MutableState<Boolean>,
    private val analyzeViewModel: AnalyzeViewModel,
    private val canGoForward: MutableState<Boolean>,
    private val showOverflowMenu: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val verticalAlignment = Alignment.CenterVertically
        Row(
            verticalAlignment = verticalAlignment
        ) {
            // Both buttons send their clicks through UndoRedoAction on the shared view model. This
            // one passes mode 0, and the forward button passes mode 1. The 22 dp size with zero
            // content padding lets the arrow fill the button, and setting border to null removes
            // the outline.
            OutlinedButton(
                onClick = UndoRedoAction(
                    viewModel = analyzeViewModel,
                    mode = 0
                ),
                modifier = Modifier.size(22.dp),
                enabled = canGoBack.value,
                border = null,
                contentPadding = PaddingValues(0.dp)
            ) {
                // The arrow receives the same canGoBack state that enables this button, just as
                // the forward arrow below receives canGoForward.
                with(ArrowBackLambda(canGoBack)) { invoke() }
            }
            horizontalSpacer(10.dp)
            OutlinedButton(
                onClick = UndoRedoAction(
                    viewModel = analyzeViewModel,
                    mode = 1
                ),
                modifier = Modifier.size(22.dp),
                enabled = canGoForward.value,
                border = null,
                contentPadding = PaddingValues(0.dp)
            ) {
                ArrowIconRowContent(isFocused = canGoForward)
            }
            horizontalSpacer(10.dp)
            val iconTint = AppColors.tintColor()
            Row(
                modifier = Modifier.width(30.dp).wrapContentHeight(),
                verticalAlignment = Alignment.Top
            ) {
                // remember keeps a single lambda instance across recompositions. Because it writes
                // to the showOverflowMenu state object, a click triggers the recomposition that
                // expands the menu.
                val openMenu = remember { { showOverflowMenu.value = true } }
                // Padding sits between width and clickable in the modifier chain. The 30 dp slot
                // therefore draws the icon in 30 − 2 × 4.5 = 21 dp, and only that inner 21 × 38 dp
                // area responds to clicks.
                Image(
                    painter = loadPainter(R.drawable.outline_more_vert_24),
                    contentDescription = null,
                    modifier = Modifier
                        .width(30.dp)
                        .padding(horizontal = 4.5.dp)
                        .height(38.dp)
                        .clickable(openMenu),
                    colorFilter = ColorFilters.tint(iconTint)
                )
                val dismissMenu = remember { { showOverflowMenu.value = false } }
                // The dropdown is positioned relative to the enclosing 30 dp row, so it opens
                // beside the overflow icon, and its visibility follows showOverflowMenu directly.
                DropdownMenu(
                    expanded = showOverflowMenu.value,
                    onDismissRequest = dismissMenu,
                    modifier = Modifier.crop(AppTextStyles.menuStyle).background(color = MaterialTheme.colorScheme.surface)
                ) {
                    LambdaContent(
                        4,
                        analyzeViewModel,
                        showOverflowMenu,
                    ).invoke(this, androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
    }
}

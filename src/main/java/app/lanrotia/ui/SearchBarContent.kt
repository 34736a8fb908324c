/*
 * Draws an expanded search bar as one row: a close icon, a text field bound to the view model's
 * search text, and a tappable search label. The caller owns the expanded flag. The close icon
 * clears it, and each time it turns true the text field is given focus. Typed input is written
 * straight into viewModel.searchText. The keyboard submit action and the label click each hand the
 * view model and focus manager to their own action objects.
 */
package app.lanrotia.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.SearchSubmitAction
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import app.resource.localize
import app.resource.clickable
import app.theme.AppColors
import app.theme.ColorFilters
import widget.SearchTextField

internal class SearchBarContent(
    private val barHeight: Dp,
    private val viewModel: LanrotiaViewModel,
    private val expandedState: MutableState<Boolean>,
    private val listState: LazyListState,
    private val textState: MutableState<String>
) {
    /**
     * Takes an AnimatedVisibilityScope so it can serve as the content of an animated-visibility
     * block; each recomposition re-reads the expanded flag.
     */
    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        // Both state holders are fetched once and kept across recompositions, so all later reads
        // and writes go to the objects the view model handed out first.
        val state = remember { viewModel.searchText }
        val fieldState = remember { viewModel.searchFieldState }
        val focusManager = LocalFocusManager.current
        // One requester lives as long as the composable; the effect below and the field's
        // focusRequester modifier must share it, or requestFocus would have no target.
        val focusRequester = remember { FocusRequester() }
        // Delegating to the caller's MutableState subscribes this composable to the flag, and
        // writes such as onClose change the caller's state directly.
        var expanded by this@SearchBarContent.expandedState
        // Keyed on expanded, the effect restarts on every change and also runs on first
        // composition, so a bar that starts expanded takes focus at once; a change to false
        // requests nothing.
        LaunchedEffect(expanded) {
            if (expanded) {
                focusRequester.requestFocus()
            }
        }
        Row(
            modifier = Modifier
                .background(AppColors.surface.value)
                .height(barHeight)
                .padding(horizontal = 5.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Remembered so recompositions pass the same lambda; tapping only lowers the flag and
            // leaves hiding the bar to whoever observes it.
            val onClose = remember { { expanded = false } }
            Image(
                imageVector = Icons.Outlined.Close,
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .padding(horizontal = 5.5.dp)
                    .clickable(onClose),
                colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.surface)
            )
            // Every keystroke lands in the view model's search text, and since state.value is also
            // the field's value, the field always shows what the view model holds.
            val onValueChange = remember { { value: String -> state.value = value } }
            // weight(1f) gives the field all the width left after the icon and the label.
            SearchTextField(
                Modifier
                    .focusRequester(focusRequester)
                    .padding(horizontal = 3.dp, vertical = 5.dp)
                    .weight(1f)
                    .wrapContentHeight(),
                state.value,
                onValueChange,
                SearchSubmitAction(viewModel, focusManager, fieldState, 2),
                0.dp,
                viewModel.searchFieldState,
                textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
                placeholder = { Text(text = localize("search")) },
                leadingIcon = null,
                contentPadding = PaddingValues(horizontal = 5.dp),
                backgroundColor = Color.Transparent
            )
            // Same localized word as the placeholder; its click action also receives the text
            // state, which the keyboard submit action does not.
            Text(
                text = localize("search"),
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .wrapContentWidth()
                    .clickable(SearchClickAction(viewModel, focusManager, state, fieldState, 3)),
                color = MaterialTheme.colorScheme.surface,
                fontSize = 13.sp
            )
        }
    }
}

/*
 * Shows the one-line search placeholder. While focused, it shows the filter description in
 * italics; otherwise it shows the current search mode's hint.
 */
package app.ui.home

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import widget.DictSearchKind
import com.galterel.shufa.ui.home.HomeViewModel

@Composable
fun SearchPlaceholderText(viewModel: HomeViewModel, isFocused: MutableState<Boolean>, isEnabled: Boolean) {
    // searchMode must hold a DictSearchKind, or the cast throws. The text is drawn at 0.3 alpha
    // when enabled and 0.5 when disabled.
    Text(text = (if (isFocused.value) viewModel.filterState.displayText() else (viewModel.searchMode.value as DictSearchKind).hint), color = LocalTextStyle.current.color.copy(alpha = if (isEnabled) 0.3f else 0.5f), fontSize = 14.sp, fontStyle = if (isFocused.value) FontStyle.Italic else FontStyle.Normal, overflow = TextOverflow.Ellipsis, maxLines = 1)
}

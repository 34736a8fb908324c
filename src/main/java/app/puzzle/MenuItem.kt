package app.puzzle

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * One entry of the puzzle page's dropdown menu: shows [label], and a tap closes the menu ([state] is its
 * expanded flag) and then runs [onClick]. [index] is the entry's position in the menu.
 */
@Composable
fun MenuItem(
    state: MutableState<Boolean>,
    index: Int,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    DropdownMenuItem(
        text = { Text(text = label) },
        onClick = {
            state.value = false
            onClick()
        },
        enabled = enabled,
    )
}

/*
 * Composable that draws a small grey cancel icon only while the given text state is non-empty;
 * tapping the icon runs a StateToggleAction on that state.
 */
package app.verify

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.tool.StateToggleAction

internal val ClearIconLambda: @Composable (MutableState<String>) -> Unit = { state ->
    if (state.value.isNotEmpty()) {
        Icon(
            Icons.Filled.Cancel,
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .clickable(onClick = remember { StateToggleAction(13, @Suppress("UNCHECKED_CAST") (state as MutableState<Any?>)) }),
            tint = Color.LightGray
        )
    }
}

package app.view.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.LocaleText

/**
 * Hint of the converter's input box: dimmed while the box is not focused ([isSearchActive] false),
 * a little stronger while it is.
 */
@Composable
fun SearchPlaceholder(isSearchActive: MutableState<Boolean>) {
    val alpha = if (isSearchActive.value) 0.6f else 0.4f
    Text(
        text = LocaleText.pick("在此输入要转换的文本", "在此輸入要轉換的文本"),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha),
        fontSize = 17.sp,
    )
}

/** A small clear icon, shown only while [visible]; a tap calls [onClear]. */
@Composable
fun ClearTextButton(visible: Boolean, onClear: () -> Unit) {
    if (!visible) return
    IconButton(onClick = onClear, modifier = Modifier.size(24.dp)) {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.size(18.dp),
        )
    }
}

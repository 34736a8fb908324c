/*
 * Composable that passes all its arguments unchanged to FavoriteContent under that function's own
 * parameter names and adds no behaviour of its own.
 */
package app.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

@Composable
fun TextFieldContent(
    modifier: Modifier,
    text: CharSequence,
    color: Long,
    backgroundColor: Long,
    action: () -> Unit,
    enabled: Boolean,
    minWidth: Float,
    minHeight: Float,
    fontWeight: FontWeight,
    fontSize: Float,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit
): Unit {
    // Mapping: text becomes letter, color becomes textColor, backgroundColor becomes
    // containerColor, and action is passed as icon, while the leadingIcon and trailingIcon slots
    // keep their names.
    FavoriteContent(
        modifier = modifier,
        letter = text,
        textColor = color,
        containerColor = backgroundColor,
        icon = action,
        enabled = enabled,
        minWidth = minWidth,
        minHeight = minHeight,
        fontWeight = fontWeight,
        fontSize = fontSize,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
    )
}

package app.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resource.clickable

/**
 * The app's plain text field: a [BasicTextField] without Material chrome, so callers draw the
 * border, shadow and background through [modifier].
 *
 * @param onSubmit runs on the keyboard's action key (search, done, go or send); when given and
 *   [keyboardOptions] leave the action open, the key shows as "search".
 * @param horizontalPadding, verticalPadding inner padding around the text.
 * @param focusState receives the field's focus, so callers can style the field while it is active.
 * @param label shown above the text; [placeholder] is shown in place of the text while it is empty.
 * @param showClear adds a clear button at the end while there is text.
 */
@Composable
fun EditTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onSubmit: ((KeyboardActionScope) -> Any?)? = null,
    horizontalPadding: Dp = 0.dp,
    focusState: MutableState<Boolean>? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = null,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    verticalPadding: Dp = 0.dp,
    showClear: Boolean = false,
) {
    val options = if (onSubmit != null && (keyboardOptions.imeAction == ImeAction.Default || keyboardOptions.imeAction == ImeAction.Unspecified)) {
        keyboardOptions.copy(imeAction = ImeAction.Search)
    } else {
        keyboardOptions
    }
    val submit: KeyboardActionScope.() -> Unit = { onSubmit?.invoke(this) }
    // A text colour left unspecified by the caller follows the theme.
    val style = if (textStyle.color == Color.Unspecified) {
        textStyle.copy(color = MaterialTheme.colorScheme.onSurface)
    } else {
        textStyle
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { focusState?.value = it.isFocused },
        enabled = enabled,
        textStyle = style,
        keyboardOptions = options,
        keyboardActions = keyboardActions
            ?: KeyboardActions(onDone = submit, onGo = submit, onSearch = submit, onSend = submit),
        singleLine = singleLine,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = verticalAlignment) {
                leadingIcon?.invoke()
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                ) {
                    label?.invoke()
                    Box(contentAlignment = Alignment.CenterStart) {
                        if (value.isEmpty()) placeholder?.invoke()
                        innerTextField()
                    }
                }
                if (showClear && value.isNotEmpty()) {
                    Icon(
                        imageVector = Icons.Filled.Cancel,
                        contentDescription = null,
                        modifier = Modifier.padding(start = 5.dp).size(18.dp).clickable { onValueChange("") },
                        tint = Color.Gray,
                    )
                }
                trailingIcon?.invoke()
            }
        },
    )
}

/*
 * Wraps EditTextField and passes every argument through unchanged except modifier, to which it
 * appends a background and then the inner padding.
 */
package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.view.compose.EditTextField

/**
 * A one-line search field (app.view.compose.EditTextField) with its own inner [contentPadding]
 * and [backgroundColor]; [onSubmit] is the keyboard's search action, [focusState] tracks focus.
 */
@Composable
fun SearchTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onSubmit: ((KeyboardActionScope) -> Any?)?,
    horizontalPadding: Dp,
    focusState: MutableState<Boolean>?,
    textStyle: TextStyle,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    contentPadding: PaddingValues,
    backgroundColor: Color,
) {
    // The order matters: the background comes before the padding, so the colour fills the padded
    // area and the padding insets the text inside it. Swapping them would leave the padding
    // outside the coloured box.
    EditTextField(
        modifier = modifier.background(backgroundColor).padding(contentPadding),
        value = value,
        onValueChange = onValueChange,
        onSubmit = onSubmit,
        horizontalPadding = horizontalPadding,
        focusState = focusState,
        textStyle = textStyle,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
    )
}

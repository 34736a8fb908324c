/*
 * Renders ActionButton, whose click passes an empty string to onChange.
 */
package app.view.compose

import androidx.compose.runtime.Composable

@Composable
fun EditBoxContent(onChange: (String?) -> Unit) {
    ActionButton(
        onClick = { onChange("") }
    )
}

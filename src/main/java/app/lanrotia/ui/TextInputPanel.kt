package app.lanrotia.ui

import androidx.compose.ui.unit.sp

/** The text input fields' sizes: [baseSize] is the text size of a field's input. */
object TextInputPanel {
    val baseSize = 16.sp
}

package app.lanrotia.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

/** A text field's hint: [hintText], fainter while the field is active. */
@Composable
fun HintTextContent(hintText: String, isSearchActive: MutableState<Boolean>) {
    Text(
        hintText,
        color = LocalTextStyle.current.color.copy(alpha = if (isSearchActive.value) 0.3f else 0.6f),
        fontSize = 14.sp
    )
}
